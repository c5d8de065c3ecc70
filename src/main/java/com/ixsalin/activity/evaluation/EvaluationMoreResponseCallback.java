/*
 * Handles the reply that loads a question paper into the activity's list. onResponse first empties
 * the question list and answer map. If the reply passes the data check, it refills them with one
 * blank StudentAnswer per question and refreshes the adapter. An unsuccessful status shows a
 * network-error toast and closes the activity. A transport error shows the load-failure view
 * instead.
 */
package com.ixsalin.activity.evaluation;

import android.view.View;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionItemState;
import com.ixsalin.model.QuestionPaperDetail;
import com.ixsalin.model.StudentAnswer;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;

class EvaluationMoreResponseCallback implements ResponseCallback<QuestionPaperDetail> {

	final EvaluationMoreActivity activity;

	EvaluationMoreResponseCallback(EvaluationMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String url) {
		// The full-screen loader appears only while no questions are shown, so a refresh does not
		// cover a filled list.
		if(activity.paperQuestionDetails.size() == 0) {
			activity.networkLayout.showLoading();
		}
	}

	@Override
	public void onResponse(ApiResponse<QuestionPaperDetail> response) {
		activity.submitButton.setVisibility(View.VISIBLE);
		activity.networkLayout.dismissLoading();
		activity.listView.onRefreshComplete();
		// Both collections are cleared before the check, so a failed or empty reply leaves an
		// empty list rather than the previous questions.
		activity.paperQuestionDetails.clear();
		activity.answerMap.clear();
		if (CommonUtil
				.checkDataNoToast(activity.getBaseContext(), response)) {
			QuestionPaperDetail paperDetails = response.getData();
			activity.paperData = paperDetails.getPaperDetail();
			activity.paperQuestionDetails.addAll(paperDetails.getPaperQuestionDetail());
			// The position i is the answer map key, so entry 0 belongs to row 0. Each answer gets
			// the question id, the paper id and the stored user id as strings.
			for(int i =0; i <  activity.paperQuestionDetails.size(); i++) {
				PaperQuestionDetail questionDetail = activity.paperQuestionDetails.get(i);
				QuestionItemState itemState = new QuestionItemState();
				StudentAnswer answer = new StudentAnswer();
				answer.setQuestion_id(questionDetail.getQuestionDetail().getId());
				answer.setPaper_id(questionDetail.getPaperQuestion().getPaper_id() + "");
				answer.setMember_id(activity.app
						.getShareIntValues(AppConstants.uidKey) + "");
				questionDetail.setStudentAnswer(answer);
				itemState.setPaperQuestionDetail(questionDetail);
				activity.answerMap.put(i, itemState);
			}
			// The list allows pulling in both directions only when at least one question exists.
			if (activity.paperQuestionDetails.size() > 0) {
				activity.listView.setMode(Mode.BOTH);
			} else {
				activity.listView.setMode(Mode.DISABLED);
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.adapter.notifyDataSetChanged();
			if(!response.isSuccess()){
				activity.showToast(R.string.network_error);
				activity.finish();
			}
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.submitButton.setVisibility(View.VISIBLE);
		activity.networkLayout.dismissLoading();
		activity.networkLayout.showLoadFail(0);
		activity.listView.onRefreshComplete();
	}

}
