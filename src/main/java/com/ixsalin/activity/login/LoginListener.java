/*
 * Handles the login reply for SignInActivity and hides the loading dialog that login() opened.
 * When CommonUtil.checkData accepts the reply, the user is flagged as logged in in the shared
 * values. The UserDetail then goes to SignInActivity.saveUserDetail, which stores the session and
 * closes the screen.
 */
package com.ixsalin.activity.login;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.UserDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

class LoginListener implements ResponseCallback<UserDetail> {
	final SignInActivity activity;

	LoginListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onResponse(ApiResponse<UserDetail> response) {
		activity.loadingDialog.dismiss();
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			activity.app.setShareValues(AppConstants.isLoginKey, true);
			SignInActivity.saveUserDetail(activity, response.getData());
		}
	}

	/**
	 * Left empty because login() already shows the dialog before sending.
	 */
	@Override
	public void onStart(String arg0) {
		
	}
}
