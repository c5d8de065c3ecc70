/*
 * Handles the login reply for LoginActivity. Any reply or HTTP error closes the loading dialog,
 * and onStart leaves the dialog untouched. Only a reply accepted by CommonUtil.checkData goes on
 * to store the user.
 */
package com.ixsalin.activity.login;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.UserDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

class LoginCallback implements ResponseCallback<UserDetail> {
	final LoginActivity activity;

	LoginCallback(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void onErrorResponse(HttpException httpexception) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onResponse(ApiResponse<UserDetail> apiresponse) {
		activity.loadingDialog.dismiss();
		if (CommonUtil.checkData(activity.getBaseContext(), apiresponse)) {
			// The stored login flag is the key AdvertisementActivity reads to choose between the
			// main screen and login.
			activity.app.setShareValues(AppConstants.isLoginKey, true);
			activity.saveUserDetail(apiresponse.getData());
		}
	}

	@Override
	public void onStart(String s) {
	}
}
