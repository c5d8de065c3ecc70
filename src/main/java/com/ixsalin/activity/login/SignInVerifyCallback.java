/*
 * Runs the first step of sign-in SMS sending on SignInActivity. A successful reply's JSON data is
 * read for its "verify" field, which goes with the activity's phone to sendSmsCode while the
 * loading dialog stays open. An unsuccessful reply hides the dialog and shows the server message,
 * and an HTTP error only hides it.
 */
package com.ixsalin.activity.login;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class SignInVerifyCallback implements ResponseCallback<String> {
    final SignInActivity activity;

    SignInVerifyCallback(SignInActivity signinactivity) {
        activity = signinactivity;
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
                activity.sendSmsCode(activity.phone, s);
            } catch (JSONException jsonexception) {
                activity.loadingDialog.dismiss();
                activity.showToast(R.string.network_error);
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
