/*
 * Handles the course list request for CourseActivity. Successful data is appended to allCourses
 * and grouped by subject. The network layout moves between its loading, failure, no-data and
 * content states.
 */
package com.ixsalin.activity.course;

import android.widget.LinearLayout;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseListResponseCallback implements ResponseCallback<ArrayList<CourseDetail>> {
	
	final CourseActivity activity;

	CourseListResponseCallback(CourseActivity courseActivity) {
		activity = courseActivity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.netWorkLayout.dismissLoading();
		activity.netWorkLayout.showLoadFail(0);
	}

	public void onResponse(ApiResponse<ArrayList<CourseDetail>> response) {
		activity.netWorkLayout.dismissLoading();
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			activity.allCourses.addAll((ArrayList) response.getData());
			activity.groupBySubject();
		} else if (!response.isSuccess()) {
			activity.showToast(response.getMsg());
		}
		
		// This check runs whether or not the request succeeded. With no grouped items, the no-data
		// view takes listHeight; otherwise the layout wraps its content.
		if(activity.courseItems.size()==0){
			activity.netWorkLayout.showCourseNoDataView();
			activity.netWorkLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.listHeight));
		}else{
			activity.netWorkLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		// The adapter is refreshed in every outcome of onResponse.
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onStart(final String url) {
		activity.netWorkLayout.showLoading();
	}
}
