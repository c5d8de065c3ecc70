/*
 * Captures the generic type ArrayList<CourseUserDetail> through fastjson's TypeReference for
 * MainActivityNew's course season responses.
 */
package com.ixsalin.activity.main;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CourseUserDetail;

import java.util.ArrayList;

class NewCourseSeasonType extends TypeReference<ArrayList<CourseUserDetail>> {

	final MainActivityNew activity;

	NewCourseSeasonType(MainActivityNew activity) {
		this.activity = activity;
	}
}
