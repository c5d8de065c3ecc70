/*
 * Captures ArrayList<CourseUserDetail> as a fastjson TypeReference for parsing the season
 * response. The activity reference is only stored.
 */
package com.ixsalin.activity.course;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CourseUserDetail;

import java.util.ArrayList;

class CourseSeasonTypeReference extends TypeReference<ArrayList<CourseUserDetail>> {
	
	final CourseActivity activity;

	CourseSeasonTypeReference(CourseActivity courseActivity) {
		activity = courseActivity;
	}
}
