/*
 * Shows a loading dialog during the request, then on success opens PaySuccessActivity with request
 * code 2, the same code PayResultHandler2 uses. An unsuccessful response shows the server message,
 * and network errors only close the dialog.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;

import com.ixsalin.activity.course.PaySuccessActivity;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

class SubmitCoursePaySuccessCallback implements ResponseCallback<String> {

    final SubmitCourseActivity activity;

    SubmitCoursePaySuccessCallback(SubmitCourseActivity activity) {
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
            Intent intent = new Intent(activity, PaySuccessActivity.class);
            activity.startActivityForResult(intent, 2);
        } else if (!response.isSuccess()) {
            activity.showToast(response.getMsg());
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadingDialog.dismiss();
    }
}
