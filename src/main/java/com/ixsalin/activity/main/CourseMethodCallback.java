/*
 * Receives the course method list for MainActivityNew. When CommonUtil.checkData accepts the
 * response, the raw object list is stored on the application object; rejected responses and HTTP
 * errors cause no action.
 */
package com.ixsalin.activity.main;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseMethodCallback implements ResponseCallback<ArrayList<Object>> {

	final MainActivityNew activity;

	CourseMethodCallback(MainActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String identifier) {

	}

	@Override
	public void onResponse(ApiResponse<ArrayList<Object>> response) {
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			activity.app.setCourseMethodDetails(response.getData());
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {

	}
}
