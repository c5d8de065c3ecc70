/*
 * Receives the user's course season list for MainActivity. Once CommonUtil.checkData accepts it,
 * the list is handed to the application object through setCourseUserSeasonDetails; rejected
 * responses and HTTP errors are ignored.
 */
package com.ixsalin.activity.main;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CourseUserDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseSeasonCallback implements
		ResponseCallback<ArrayList<CourseUserDetail>> {

	final MainActivity activity;

	CourseSeasonCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String identifier) {

	}

	@Override
	public void onResponse(ApiResponse<ArrayList<CourseUserDetail>> response) {
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			activity.app.setCourseUserSeasonDetails(response.getData());
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {

	}
}
