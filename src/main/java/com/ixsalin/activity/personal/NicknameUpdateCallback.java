/*
 * Handles the nickname update request. A loading dialog is created and shown on start and
 * dismissed on both success and failure. A response that passes checkData has its user detail
 * saved through the activity; any other response shows the server message.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.UserDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

class NicknameUpdateCallback implements ResponseCallback<UserDetail> {
	final AlterNicknameActivity activity;

	NicknameUpdateCallback(AlterNicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadingDialog.dismiss();// 关闭dialog
	}

	@Override
	public void onResponse(ApiResponse<UserDetail> response) {
		activity.loadingDialog.dismiss();// 关闭dialog
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			activity.saveUserInfo(response.getData());
		} else {
			activity.showToast(response.getMsg());
		}
	}

	@Override
	public void onStart(String action) {
		// The dialog is created here before it is shown, so the loadingDialog field is set by the
		// time either dismiss runs.
		activity.initLoadingDialog();
		activity.loadingDialog.show();
	}

}
