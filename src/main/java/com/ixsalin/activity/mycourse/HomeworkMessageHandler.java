/*
 * Handles messages for HomeworkActivity on the handler's thread. Code 1 reports that there is no
 * more data and ends the pull-to-refresh state; other codes are ignored.
 */
package com.ixsalin.activity.mycourse;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class HomeworkMessageHandler extends Handler {
    final HomeworkActivity activity;
    
    HomeworkMessageHandler(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showToast(activity.getString(R.string.no_more_data));
                // Without this the list would stay in its refreshing state after the toast.
                activity.listView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
