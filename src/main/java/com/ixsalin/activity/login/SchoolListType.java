/*
 * Supplies the fastjson type token that parses the campus-list reply as an ArrayList of
 * OpenCityDetail.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.OpenCityDetail;

import java.util.ArrayList;

class SchoolListType extends TypeReference<ArrayList<OpenCityDetail>> {
	final ChooseSchoolActivity activity;

	SchoolListType(ChooseSchoolActivity activity) {
		this.activity = activity;
	}
}
