/*
 * Drives the once-a-second resend countdown on SignInActivity. Each run lowers the shared
 * countdown, rewrites the label and reposts the same countdownTask after 1000 ms. Once the count
 * drops below 1, it hides the label and shows the send-code button again.
 */
package com.ixsalin.activity.login;

import android.os.Handler;
import android.view.View;

import com.ixsalin.R;

class CountdownRunnable implements Runnable {
	final SignInActivity activity;

	CountdownRunnable(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.countdown--;
		if (activity.countdown >= 1) {
			String text = String.format(activity.getResources().getString(R.string.sendAuthCodeCountDown),
					activity.countdown);
			activity.countdownText.setText(text);
			new Handler().postDelayed(activity.countdownTask, 1000);
		} else {
			activity.countdownText.setVisibility(View.GONE);
			activity.sendCodeButton.setVisibility(View.VISIBLE);
		}
	}
}
