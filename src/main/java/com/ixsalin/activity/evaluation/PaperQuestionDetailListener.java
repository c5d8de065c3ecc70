/*
 * Loads the question-by-question answers of one past paper and opens EvaluationAnswerActivity. The
 * loading dialog is created and shown when the request starts, and it is dismissed on either
 * result.
 */
package com.ixsalin.activity.evaluation;

import android.content.Intent;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.QuestionPaperDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

class PaperQuestionDetailListener implements ResponseCallback<QuestionPaperDetail> {
    final PaperHistoryRecordActivity activity;

    PaperQuestionDetailListener(PaperHistoryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String apiCode) {
        activity.initLoadingDialog();
        activity.loadingDialog.show();
    }

    @Override
    public void onErrorResponse(HttpException ex) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(ApiResponse<QuestionPaperDetail> response) {
        activity.loadingDialog.dismiss();
        if (CommonUtil.checkData(activity.getBaseContext(), response)) {
            // The answers travel through the application object, not as intent extras, so they
            // must be stored before startActivity.
            activity.app.setPaperQuestionDetails(response.getData().getPaperQuestionDetail());
            Intent intent = new Intent(activity, EvaluationAnswerActivity.class);
            activity.startActivity(intent);
        } else if (!response.isSuccess()) {
            // A response that fails checkData but still reports success shows nothing.
            activity.showToast(response.getMsg());
        }
    }
}
