/*
 * Handles the paper-detail request for EvaluationActivity: onStart builds and shows the loading
 * dialog, and both failure and response dismiss it. When CommonUtil.checkData accepts the
 * response, it stores the paper and passes its questions to loadQuestions; otherwise it shows the
 * server message as a toast.
 */
package com.ixsalin.activity.evaluation;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.QuestionPaperDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

/**
 * 试卷详情请求的回调函数
 */
class EvaluationResponseCallback implements ResponseCallback<QuestionPaperDetail> {

	final EvaluationActivity activity;;

	EvaluationResponseCallback(EvaluationActivity activity) {
		this.activity = activity;
	}

	/**
	 * 网络请求失败回调
	 */
	@Override
	public void onErrorResponse(HttpException e) {
		activity.loadingDialog.dismiss();
	}

	/**
	 * 网络请求成功回调
	 */
	@Override
	public void onResponse(ApiResponse<QuestionPaperDetail> response) {
		activity.loadingDialog.dismiss();
		if (CommonUtil.checkData(activity.getBaseContext(),
				response)) {
			// The paper is read from the response kept in questionPaperDetail. The options bar is shown
			// before the adapter is built.
			activity.questionPaperDetail = response.getData();
			// TranscriptsResponseCallback later reads activity.paper for the paper id, so this
			// assignment must happen first.
			activity.paper = activity.questionPaperDetail.getPaperDetail().getPaper();
			activity.optionsLayoutTop.setVisibility(View.VISIBLE);
			activity.loadQuestions(response.getData()
					.getPaperQuestionDetail());
		} else {
			activity.showToast((response.getMsg()));
		}
	}

	@Override
	public void onStart(String url) {
		activity.initLoadingDialog();
		activity.loadingDialog.show();
	}

}
