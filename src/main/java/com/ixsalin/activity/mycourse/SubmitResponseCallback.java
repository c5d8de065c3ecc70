/*
 * Reports a homework submission to HomeworkDetailActivity. A loading dialog covers the request and
 * a toast gives the outcome. The activity closes only after a successful submit.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

class SubmitResponseCallback implements ResponseCallback<String> {
    final HomeworkDetailActivity activity;

    SubmitResponseCallback(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        activity.initLoadingDialog();
        activity.loadingDialog.show();
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadingDialog.dismiss();
        activity.showToast(R.string.submit_homework_fail);
    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccess()) {
            activity.showToast(R.string.submit_homework_success);
            // Closing only on success keeps the screen open after a failure, so the user can
            // submit again.
            activity.finish();
        } else {
            activity.showToast(response.getMsg());
        }

    }
}
