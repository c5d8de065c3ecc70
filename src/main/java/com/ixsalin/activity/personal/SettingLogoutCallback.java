/*
 * Handles the logout response. Code 6 clears the locally stored user, opens LoginActivity and
 * finishes SettingActivity; any other code shows the server message. Start and network errors do
 * nothing.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;

import com.ixsalin.activity.login.LoginActivity;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

class SettingLogoutCallback implements ResponseCallback<String> {

    final SettingActivity activity;

    SettingLogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        // This tests the exact code 6 rather than isSuccess, so only that code logs the user out.
        if (response.getCode() == 6) {
            activity.clearLocalUserInfo();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.showToast(response.getMsg());
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
    }
}
