/*
 * Receives the user's course season list for MainActivityNew. Once CommonUtil.checkData accepts
 * it, the list is stored on the application object through setCourseUserSeasonDetails; rejected
 * responses and HTTP errors are ignored.
 */
package com.ixsalin.activity.main;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CourseUserDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class NewCourseSeasonCallback implements
		ResponseCallback<ArrayList<CourseUserDetail>> {

	final MainActivityNew activity;

	NewCourseSeasonCallback(MainActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String identifier) {

	}

	@Override
	public void onResponse(ApiResponse<ArrayList<CourseUserDetail>> response) {
		// The base context, not the activity itself, is passed to the data check.
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			activity.app.setCourseUserSeasonDetails(response.getData());
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {

	}
}
