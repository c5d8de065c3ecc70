/*
 * Captures the generic type ArrayList<CourseUserDetail> through fastjson's TypeReference for
 * parsing course season responses.
 */
package com.ixsalin.activity.main;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CourseUserDetail;

import java.util.ArrayList;

class CourseSeasonType extends TypeReference<ArrayList<CourseUserDetail>> {

	final MainActivity activity;

	CourseSeasonType(MainActivity activity) {
		this.activity = activity;
	}
}
