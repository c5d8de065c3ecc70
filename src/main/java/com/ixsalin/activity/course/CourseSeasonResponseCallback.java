/*
 * Stores the user's course season details on the application object and picks the season
 * CourseActivity uses. The start and error callbacks do nothing.
 */
package com.ixsalin.activity.course;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CourseUserDetail;
import com.ixsalin.model.CourseUserSeason;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseSeasonResponseCallback implements ResponseCallback<ArrayList<CourseUserDetail>> {
	
	final CourseActivity activity;

	CourseSeasonResponseCallback(CourseActivity courseActivity) {
		activity = courseActivity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<CourseUserDetail>> response) {
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			activity.app.setCourseUserSeasonDetails(response.getData());
			// The first entry's season is used. If the stored details are null, a default season
			// is built with id 0, empty text and number 5.
			if(activity.app.getCourseUserSeasonDetails()!=null){
				activity.courseUserSeason = activity.app.getCourseUserSeasonDetails().get(0).getCourseUserSeason();
			}else{
				activity.courseUserSeason = new CourseUserSeason();
				activity.courseUserSeason.setId(0);
				activity.courseUserSeason.setText("");
				activity.courseUserSeason.setNumber(5);
			}
		}
	}

	@Override
	public void onStart(String url) {
		
	}
}
