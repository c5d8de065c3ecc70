/*
 * Handles the first step of requesting a password-reset code. On a successful reply it reads the
 * "verify" field from the JSON data string and passes it, with the activity's phoneValue, to
 * sendVerifyCode, leaving the loading dialog open for that next request. An unsuccessful reply
 * hides the dialog and shows the server message, and an HTTP error only hides it.
 */
package com.ixsalin.activity.login;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class FindPasswordVerifyCallback implements ResponseCallback<String> {
    final FindPasswordActivity activity;

    FindPasswordVerifyCallback(FindPasswordActivity findpasswordactivity) {
        activity = findpasswordactivity;
    }

    @Override
    public void onErrorResponse(HttpException httpexception) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(ApiResponse<String> apiresponse) {
        if (apiresponse.isSuccess()) {
            try {
                JSONObject jsonobject = new JSONObject(apiresponse.getData());
                String s = jsonobject.optString("verify");
                activity.sendVerifyCode(activity.phoneValue, s);
            } catch (JSONException jsonexception) {
                // Data that is not valid JSON closes the dialog without any toast.
                activity.loadingDialog.dismiss();
            }
        } else {
            activity.loadingDialog.dismiss();
            activity.showToast(apiresponse.getMsg());
        }
    }

    @Override
    public void onStart(String s) {
        activity.loadingDialog.show();
    }
}
