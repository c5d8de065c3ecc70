/*
 * Shows a loading dialog during the request. On success it calls payOrder with the myOrder stored
 * by SubmitCourseOrderCallback; otherwise it shows the server message. Network errors only close
 * the dialog.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

class SubmitCourseResultCallback implements ResponseCallback<String> {

    final SubmitCourseActivity activity;

    SubmitCourseResultCallback(SubmitCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        activity.initLoadingDialog();
        activity.loadingDialog.show();
    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccess()) {
            // payOrder receives whatever myOrder holds at this point; this callback does not set
            // or check it.
            activity.payOrder(activity.myOrder);
        } else if (!response.isSuccess()) {
            activity.showToast(response.getMsg());
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadingDialog.dismiss();
    }
}
