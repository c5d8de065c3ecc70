/*
 * Shows failure feedback for the history screen: a message with what equal to 1 shows the
 * load-failed toast and ends the pull-to-refresh animation, and any other what value is ignored.
 */
package com.ixsalin.activity.evaluation;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class PaperHistoryHandler extends Handler {
    final PaperHistoryRecordActivity activity;

    PaperHistoryHandler(PaperHistoryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showToast(activity.getResources().getString(R.string.loadFailedStr));
                activity.listView.onRefreshComplete();
                break;
        }
    }
}
