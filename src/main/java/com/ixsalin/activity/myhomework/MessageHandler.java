/*
 * Main-thread handler for the record screen. Message 1, sent by RefreshListener when no further
 * page exists, shows the "no more" toast and stops the pull-refresh animation. Any other code is
 * ignored.
 */
package com.ixsalin.activity.myhomework;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class MessageHandler extends Handler {
    final HomeworkRecordActivity activity;

    MessageHandler(HomeworkRecordActivity homeworkRecordActivity) {
        this.activity = homeworkRecordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showToast(activity.getResources().getString(R.string.text_no_more));
                activity.listView.onRefreshComplete();
                break;
        }
    }
}
