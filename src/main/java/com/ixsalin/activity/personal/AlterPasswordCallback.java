/*
 * Drives the password-change request's UI from its callbacks: onStart shows the activity's loading
 * dialog, and both the error and the response paths dismiss it. On a response the server message
 * is always toasted, and the activity closes only when the code equals AppConstants.initialState.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

/**
 * 修改密码接口回调
 *
 */
class AlterPasswordCallback implements ResponseCallback<String> {
    final AlterPasswordActivity activity;

    AlterPasswordCallback(AlterPasswordActivity alterPasswordActivity) {
        this.activity = alterPasswordActivity;
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(ApiResponse<String> apiResponse) {
        this.activity.loadingDialog.dismiss();
        this.activity.showToast(apiResponse.getMsg());
        if (apiResponse.getCode() == AppConstants.initialState) {
            this.activity.finish();
        }
    }

    @Override
    public void onStart(String str) {
        this.activity.loadingDialog.show();
    }
}
