/*
 * A Handler on the looper of the thread that creates it; every message falls to the default branch
 * and is dropped, so sending to it has no effect.
 */
package com.ixsalin.activity.personal;

import android.os.Handler;
import android.os.Message;

/**
 * 百度导航Handler
 *
 */
class GoBaiduMapHandler extends Handler {
    final GoBaiduMapActivity activity;

    GoBaiduMapHandler(GoBaiduMapActivity goBaiduMapActivity) {
        this.activity = goBaiduMapActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
        }
    }
}
