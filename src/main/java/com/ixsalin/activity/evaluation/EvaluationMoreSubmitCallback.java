/*
 * Wraps a request in a loading dialog. onStart shows the dialog, and each outcome dismisses it. On
 * a successful status, the returned detail (when present) is attached to an intent for
 * TranscriptsActivity and its question list is stored in the app. The activity then switches
 * screens and closes. A failed status shows the server's message and keeps the activity open.
 */
package com.ixsalin.activity.evaluation;

import android.content.Intent;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.MemberCouponCourseDetail;
import com.lidroid.xutils.exception.HttpException;

class EvaluationMoreSubmitCallback implements ResponseCallback<MemberCouponCourseDetail> {

	final EvaluationMoreActivity activity;

	EvaluationMoreSubmitCallback(EvaluationMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String url) {
		activity.initLoadingDialog();
		activity.loadingDialog.show();
	}

	@Override
	public void onResponse(ApiResponse<MemberCouponCourseDetail> response) {
		if (response.isSuccess()) {
			
			MemberCouponCourseDetail details = response.getData();
			
			Intent intent = new Intent(activity,
					TranscriptsActivity.class);
			if (details != null) {
				intent.putExtra(
						EvaluationMoreActivity.MEMBER_COUPON_COURSE_DETAIL_KEY,
						details);
			}
			
			if (details != null) {
				activity.app.setPaperQuestionDetails(details.getPaperQuestionDetail());
			}
			// paperData must already be set by the paper load. The paper id is stored even when
			// details is null.
			activity.app.setShareValues(AppConstants.paperIdKey,
					activity.paperData.getPaper().getId() + "");

			activity.startActivity(intent);
			activity.loadingDialog.dismiss();
			activity.finish();
		} else {
			activity.loadingDialog.dismiss();
			activity.showToast(response.getMsg());
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadingDialog.dismiss();
	}

}
