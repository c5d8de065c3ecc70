/*
 * Handles the reply to sending a verification code from FindPasswordActivity. When the reply code
 * equals AppConstants.defaultLimit, it confirms with a toast, swaps the send view for the resend
 * view, and posts the first tick of the activity's countdownRunnable one second later. Any other
 * code only shows the server message. The loading dialog is hidden on every reply and error, but
 * it is never shown here.
 */
package com.ixsalin.activity.login;

import android.os.Handler;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

class SendCodeCallback implements ResponseCallback<String> {
    final FindPasswordActivity activity;

    SendCodeCallback(FindPasswordActivity findpasswordactivity) {
        activity = findpasswordactivity;
    }

    @Override
    public void onErrorResponse(HttpException httpexception) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(ApiResponse<String> apiresponse) {
        activity.loadingDialog.dismiss();
        if (apiresponse.getCode() == AppConstants.defaultLimit) {
            // code sent: start a 60 second countdown before it can be resent
            activity.showToast(activity.getResources().getString(R.string.verify_code_success_warn));
            activity.countdownSeconds = 60;
            activity.resendView.setVisibility(View.VISIBLE);
            activity.sendCodeView.setVisibility(View.GONE);
            // The text shows 60 at once, and the first tick one second later lowers the count to
            // 59.
            String s = String.format(activity.getResources().getString(R.string.sendAuthCodeCountDown), new Object[] {
                Integer.valueOf(60)
            });
            activity.resendView.setText(s);
            (new Handler()).postDelayed(activity.countdownRunnable, 1000L);
        } else {
            activity.showToast(apiresponse.getMsg());
        }
    }

    @Override
    public void onStart(String s) {
    }
}
