/*
 * Loads a user's answer detail for HomeworkDetailActivity. The activity's answer dialog opens when
 * the request starts and is dismissed on both a network error and a response. A successful payload
 * is stored on the activity and then rendered, while a server failure shows the returned message.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.UserAnswerDetail;
import com.lidroid.xutils.exception.HttpException;

class AnswerDetailResponseCallback implements ResponseCallback<UserAnswerDetail> {
    final HomeworkDetailActivity activity;

    AnswerDetailResponseCallback(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        activity.initAnswerDialog();
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.dissAnswerDialog();
        activity.showToast(R.string.load_answer_fail);
    }

    @Override
    public void onResponse(ApiResponse<UserAnswerDetail> response) {
        activity.dissAnswerDialog();
        if (response.isSuccess()) {
            // Kept in answerData before applyAnswer runs, so the activity still holds the loaded
            // answer after rendering.
            activity.answerData = response.getData();
            activity.applyAnswer(activity.answerData);
        } else {
            activity.showToast(response.getMsg());
        }
    }
}
