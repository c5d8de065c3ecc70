/*
 * Handles the transcript request from EvaluationActivity: onStart shows the loading dialog and
 * every outcome dismisses it. On success it opens TranscriptsActivity with the detail and the
 * elapsed timeLimit, stores the paper's questions and id in the app, and finishes the evaluation
 * screen.
 */
package com.ixsalin.activity.evaluation;

import android.content.Intent;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.MemberCouponCourseDetail;
import com.lidroid.xutils.exception.HttpException;

class TranscriptsResponseCallback implements ResponseCallback<MemberCouponCourseDetail> {
	final EvaluationActivity activity;
	TranscriptsResponseCallback(EvaluationActivity activity){
		this.activity=activity;
	}

	@Override
	public void onErrorResponse(HttpException e) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onResponse(ApiResponse<MemberCouponCourseDetail> response) {
		if (response.isSuccess()) {
			MemberCouponCourseDetail data = response.getData();
			Intent intent = new Intent(activity,
					TranscriptsActivity.class);
			// A null payload still opens the transcript, only without the detail extra, and the
			// app's question list is then set to null.
			if (data != null) {
				intent.putExtra(EvaluationActivity.MEMBER_COUPON_COURSE_DETAIL_KEY,
						data);
			}
			intent.putExtra(EvaluationActivity.HAVE_TIME_KEY, activity.timeLimit);
			activity.app.setPaperQuestionDetails(data != null ? data
					.getPaperQuestionDetail() : null);
			// Depends on activity.paper set by EvaluationResponseCallback; the id is stored as a
			// string, so 42 becomes "42".
			activity.app.setShareValues(AppConstants.paperIdKey,
					activity.paper.getId()+"");
			activity.startActivity(intent); 
			activity.loadingDialog.dismiss();
			activity.finish();
		} else {
			activity.loadingDialog.dismiss();
			activity.showToast((response.getMsg()));
		}
	}

	@Override
	public void onStart(String tag) {
		activity.initLoadingDialog();
		activity.loadingDialog.show();
	}

}
