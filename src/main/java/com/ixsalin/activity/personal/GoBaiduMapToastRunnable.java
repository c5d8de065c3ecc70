/*
 * Shows the stored message as a short toast (0 is Toast.LENGTH_SHORT) when run; it must run on a
 * thread with a Looper, such as the main thread.
 */
package com.ixsalin.activity.personal;

import android.widget.Toast;

/**
 * 百度导航Toast
 *
 */
class GoBaiduMapToastRunnable implements Runnable {
    final GoBaiduMapActivity activity;
    final String message;

    GoBaiduMapToastRunnable(GoBaiduMapActivity goBaiduMapActivity, String str) {
        this.activity = goBaiduMapActivity;
        this.message = str;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.message, 0).show();
    }
}
