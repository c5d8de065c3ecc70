/*
 * Drives the feedback submission UI: onStart creates the activity's loading dialog and shows it,
 * and both completion paths dismiss it. An accepted response toasts feedback_success and empties
 * the input; a rejected unsuccessful one toasts the server message.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

/**
 * 回调
 *
 */
class FeedBackCallback implements ResponseCallback<Object> {
    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(ApiResponse<Object> apiResponse) {
        this.activity.loadingDialog.dismiss();
        if (CommonUtil.checkData(this.activity.getBaseContext(), apiResponse)) {
            this.activity.showToast(R.string.feedback_success);
            this.activity.feedbackInput.setText("");
        } else if (!apiResponse.isSuccess()) {
            this.activity.showToast(apiResponse.getMsg());
        }
    }

    @Override
    public void onStart(String str) {
        // initLoadingDialog runs first so that loadingDialog exists when show is called.
        this.activity.initLoadingDialog();
        this.activity.loadingDialog.show();
    }
}
