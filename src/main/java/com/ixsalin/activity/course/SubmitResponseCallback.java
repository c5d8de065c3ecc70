/*
 * Handles the reply to the custom course submission. The loading dialog is shown on start and
 * dismissed on every outcome.
 */
package com.ixsalin.activity.course;

import android.content.Intent;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class SubmitResponseCallback implements ResponseCallback<ArrayList<String>> {
	
	final PrivateCustomSubmitActivity activity;

	SubmitResponseCallback(
			PrivateCustomSubmitActivity paramPrivateCustomSubmitActivity) {
		activity = paramPrivateCustomSubmitActivity;
	}

	public void onErrorResponse(HttpException paramHttpException) {
		activity.loadingDialog.dismiss();
	}

	public void onResponse(ApiResponse<ArrayList<String>> paramApiResponse) {
		activity.loadingDialog.dismiss();
		// On success it shows a toast, calls finishActivityList on the application, finishes this
		// screen and starts a fresh CourseActivity. Otherwise the server message is shown.
		if (paramApiResponse.isSuccess()) {
			activity.showToast(activity.getString(R.string.custom_submit));
			activity.app.finishActivityList();
			activity.finish();
			activity.startActivity(new Intent(activity,
					CourseActivity.class));
		} else if (!paramApiResponse.isSuccess()) {
			activity.showToast(paramApiResponse.getMsg());
		}
	}

	public void onStart(String paramString) {
		activity.loadingDialog.show();
	}
}
