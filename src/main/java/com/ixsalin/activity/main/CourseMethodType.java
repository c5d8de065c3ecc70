/*
 * Captures ArrayList<Object> through fastjson's TypeReference for parsing course method responses.
 */
package com.ixsalin.activity.main;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

class CourseMethodType extends TypeReference<ArrayList<Object>> {

	final MainActivityNew activity;

	CourseMethodType(MainActivityNew activity) {
		this.activity = activity;
	}
}
