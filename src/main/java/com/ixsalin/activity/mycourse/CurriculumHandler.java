/*
 * On message 1, sent when paging reaches the end, shows the no-more-data toast and ends the
 * curriculum list's refresh state; other codes are ignored.
 */
package com.ixsalin.activity.mycourse;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class CurriculumHandler extends Handler {
    final CurriculumActivity activity;

    CurriculumHandler(CurriculumActivity activity) {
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
