/*
 * Handles message 1, which is posted when no further page exists: it shows the no-more-data string
 * as a toast and finishes the detail activity's pull-to-refresh. Any other code does nothing.
 */
package com.ixsalin.activity.mycourse;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class CourseStatusHandler extends Handler {
    final CourseStatusDetailActivity activity;

    CourseStatusHandler(CourseStatusDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showToast(activity.getString(R.string.no_more_data));
                activity.listView.onRefreshComplete();
                break;
        }
    }
}
