package com.ixsalin.activity.course;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CourseDetail;

import java.util.ArrayList;

/**
 * Type token so fastjson parses the data as ArrayList<CourseDetail>.
 */
class CourseListTypeReference extends TypeReference<ArrayList<CourseDetail>> {
	
	final CourseActivity activity;

	CourseListTypeReference(CourseActivity courseActivity) {
		activity = courseActivity;
	}
}
