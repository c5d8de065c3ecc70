/*
 * Handles the register reply for SignInActivity. When the code equals AppConstants.initialState,
 * it logs in at once with the stored phone and password. The loading dialog stays open for that
 * call, and LoginListener later dismisses it. Any other code hides the dialog and shows the server
 * message.
 */
package com.ixsalin.activity.login;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

class RegisterListener implements ResponseCallback<String> {
	final SignInActivity activity;

	RegisterListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onResponse(ApiResponse<String> response) {
		if (response.getCode() == AppConstants.initialState) {
			activity.login(activity.phone, activity.password);
		} else {
			activity.loadingDialog.dismiss();
			activity.showToast(response.getMsg());
		}
	}

	@Override
	public void onStart(String arg0) {
		activity.loadingDialog.show();
	}
}
