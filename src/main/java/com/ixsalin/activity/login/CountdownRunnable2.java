/*
 * Ticks the resend countdown on FindPasswordActivity. Each run lowers countdownSeconds by one and,
 * while at least 1 is left, shows the remaining seconds and posts the activity's countdownRunnable
 * again one second later. Once the count drops below 1 it hides the resend view and brings back
 * the send-code view.
 */
package com.ixsalin.activity.login;

import android.os.Handler;
import android.view.View;

import com.ixsalin.R;

class CountdownRunnable2 implements Runnable {
    final FindPasswordActivity activity;

    CountdownRunnable2(FindPasswordActivity findpasswordactivity) {
        activity = findpasswordactivity;
    }

    @Override
    public void run() {
        activity.countdownSeconds = -1 + activity.countdownSeconds;
        if (activity.countdownSeconds >= 1) {
            String s = String.format(activity.getResources().getString(R.string.sendAuthCodeCountDown), new Object[] {
                Integer.valueOf(activity.countdownSeconds)
            });
            activity.resendView.setText(s);
            (new Handler()).postDelayed(activity.countdownRunnable, 1000L);
        } else {
            activity.resendView.setVisibility(View.GONE);
            activity.sendCodeView.setVisibility(View.VISIBLE);
        }
    }
}
