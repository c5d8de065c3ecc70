package com.ixsalin.activity.main;

import android.os.Handler;
import android.os.Message;

/**
 * Calls MainActivity.initStatusBar when it receives message code 200. Other codes are ignored.
 */
class MainMessageHandler extends Handler {
    final MainActivity activity;

    MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {

        switch (message.what) {
            case 200:
                activity.initStatusBar();
                break;

            default:
                break;
        }

    }
}
