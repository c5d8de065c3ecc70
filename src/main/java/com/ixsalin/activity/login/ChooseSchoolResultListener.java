/*
 * Handles the server reply after ChooseSchoolActivity saves a campus choice, with the same steps
 * as the grade screen. On success the UserDetail is stored under "userdetail" and set on the app.
 * The QQ token is refreshed, then the screen returns RESULT_OK and closes. On failure the server
 * message is shown, and the loading dialog is hidden either way.
 */
package com.ixsalin.activity.login;

import android.app.Activity;

import com.ixsalin.activity.BaseActivity;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.UserDetail;
import com.ixsalin.notice.tasks.ServerTasks;
import com.lidroid.xutils.exception.HttpException;
import com.tools.util.DataStore;

class ChooseSchoolResultListener implements ResponseCallback<UserDetail> {
	final ChooseSchoolActivity activity;

	ChooseSchoolResultListener(ChooseSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onResponse(ApiResponse<UserDetail> response) {
		activity.loadingDialog.dismiss();
		if (response.isSuccess()) {
			UserDetail userDetail = response.getData();
			DataStore.saveData("userdetail", userDetail, activity);
			activity.app.setUserDetail(userDetail);
			activity.setResult(Activity.RESULT_OK);
			ServerTasks.refreshQQToken(BaseActivity.getBaseActivity());
			activity.finish();
		} else {
			activity.showToast(response.getMsg());
		}
	}

	@Override
	public void onStart(String arg0) {
		// initLoadingDialog runs before show here, so the dialog is set up before it is displayed.
		activity.initLoadingDialog();
		activity.loadingDialog.show();
	}
}
