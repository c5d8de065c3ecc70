/*
 * Loads the subject choices for PrivateCustomSubmitActivity into subjectList, with a loading
 * dialog shown on start and dismissed on every outcome.
 */
package com.ixsalin.activity.course;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.PhaseSubjectDetail;
import com.ixsalin.model.Subject2;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class SubjectResponseCallback implements ResponseCallback<ArrayList<PhaseSubjectDetail>> {
	
	final PrivateCustomSubmitActivity activity;

	SubjectResponseCallback(
			PrivateCustomSubmitActivity paramPrivateCustomSubmitActivity) {
		activity = paramPrivateCustomSubmitActivity;
	}

	public void onErrorResponse(HttpException paramHttpException) {
		activity.loadingDialog.dismiss();
	}

	public void onResponse(ApiResponse<ArrayList<PhaseSubjectDetail>> paramApiResponse) {
		activity.loadingDialog.dismiss();
		if (CommonUtil.checkData(activity.getBaseContext(), paramApiResponse)) {
			// A synthetic subject with id 0 and the "all" text is added first, and the server
			// subjects follow it at index 1 onward.
			PhaseSubjectDetail subjectObj = new PhaseSubjectDetail();
			activity.allSubject = new Subject2();
			activity.allSubject.setId(0);
			activity.allSubject.setText(activity.getString(R.string.all));
			subjectObj.setSubject(activity.allSubject);
			activity.subjectList.add(subjectObj);
			activity.subjectList.addAll(paramApiResponse.getData());
			// Called with false once the list is rebuilt. SubjectItemClickListener makes the same
			// call with the all entry's new flag.
			activity.setStatusBarTranslucent(false);
			activity.subjectAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The list is cleared before the request so a reload does not repeat subjects.
	 */
	public void onStart(String paramString) {
		activity.subjectList.clear();
		activity.loadingDialog.show();
	}
}
