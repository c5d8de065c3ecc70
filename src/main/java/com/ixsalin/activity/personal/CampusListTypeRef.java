/*
 * Captures ArrayList<OpenCityDetail> as a fastjson TypeReference, so the campus list response
 * keeps its element type when parsed.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.OpenCityDetail;

import java.util.ArrayList;

class CampusListTypeRef extends TypeReference<ArrayList<OpenCityDetail>> {
	final IfyServiceActivity activity;
	CampusListTypeRef(IfyServiceActivity activity) {
		this.activity = activity;
	}
}
