/*
 * Handles the server reply to a password change made from FindPasswordActivity. It shows the
 * shared loading dialog when the request starts and hides it on any reply or HTTP error. It also
 * shows the server's message and closes the activity only when the reply code equals
 * AppConstants.initialState.
 */
package com.ixsalin.activity.login;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

class ChangePasswordCallback implements ResponseCallback<String> {
    final FindPasswordActivity activity;

    ChangePasswordCallback(FindPasswordActivity findpasswordactivity) {
        activity = findpasswordactivity;
    }

    @Override
    public void onErrorResponse(HttpException httpexception) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(ApiResponse<String> apiresponse) {
        activity.loadingDialog.dismiss();
        activity.showToast(apiresponse.getMsg());
        if (apiresponse.getCode() == AppConstants.initialState)
            activity.finish();
    }

    @Override
    public void onStart(String s) {
        activity.loadingDialog.show();
    }
}
