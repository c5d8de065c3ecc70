/*
 * Drives the advertisement countdown one second at a time. Each message 0 refreshes the countdown
 * text from activity.initServices() and posts the next message 1000 ms later. The loop stops once
 * a skip is requested or countdownSeconds reaches 0.
 */
package com.ixsalin.activity.main;

import android.os.Handler;
import android.os.Message;

class AdvertisementCountdownHandler extends Handler {
    final AdvertisementActivity activity;

    AdvertisementCountdownHandler(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            // Other message codes are ignored.
            activity.countdownText.setText(activity.initServices() + "");
            if (!activity.skipRequested && activity.countdownSeconds != 0) {
                activity.timerHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }
}
