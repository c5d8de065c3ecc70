/*
 * Drives the transcript request's loading dialog: onStart creates and shows it, and both response
 * paths dismiss it. A checked response reaches showResult only when both the student homework and
 * the homework are present; otherwise nothing is shown.
 */
package com.ixsalin.activity.myhomework;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.MakeHomeWork;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

class TranscriptResponseCallback implements ResponseCallback<MakeHomeWork> {

	final TranscriptActivity activity;

	TranscriptResponseCallback(TranscriptActivity transcriptActivity) {
		activity = transcriptActivity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onResponse(ApiResponse<MakeHomeWork> response) {
		activity.loadingDialog.dismiss();
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			if (response.getData().getStudentHomework() != null
					&& response.getData().getHomework() != null) {
				activity.showResult(response.getData().getStudentHomework(),
						response.getData().getHomework());
			}
		} else {
			// A failed check shows the server message only when the response itself reports
			// failure. Other rejections by checkData show nothing here.
			if (!response.isSuccess()) {
				activity.showToast(response.getMsg());
			}
		}
	}

	@Override
	public void onStart(String url) {
		activity.initLoadingDialog();
		activity.loadingDialog.show();

	}

}
