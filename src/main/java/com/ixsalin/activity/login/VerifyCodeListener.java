/*
 * Handles the SMS-code reply for SignInActivity and hides the loading dialog. When the code equals
 * AppConstants.defaultLimit, it confirms with a toast and sets countdown to 60. It then swaps the
 * send button for the countdown label and schedules countdownTask one second later. Any other code
 * shows the server message.
 */
package com.ixsalin.activity.login;

import android.os.Handler;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

class VerifyCodeListener implements ResponseCallback<String> {
	final SignInActivity activity;

	VerifyCodeListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onResponse(ApiResponse<String> response) {
		activity.loadingDialog.dismiss();
		if (response.getCode() == AppConstants.defaultLimit) {
			activity.showToast(activity.getResources().getString(R.string.verify_code_success_warn));
			// Example: the label shows 60 first; one second later CountdownRunnable lowers it to
			// 59, and at 0 the button returns.
			activity.countdown = 60;
			activity.countdownText.setVisibility(View.VISIBLE);
			activity.sendCodeButton.setVisibility(View.GONE);
			activity.countdownText.setText(String.format(activity.getResources().getString(R.string.sendAuthCodeCountDown),
					activity.countdown));
			new Handler().postDelayed(activity.countdownTask, 1000);

		} else {
			activity.showToast(response.getMsg());
		}
	}

	@Override
	public void onStart(String arg0) {
		
	}
}
