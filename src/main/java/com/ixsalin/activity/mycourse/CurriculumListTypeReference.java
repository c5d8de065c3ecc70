/*
 * Captures ArrayList<OtherCourseDetail> as a fastjson TypeReference so a response can be parsed
 * into that list; the activity is only stored.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.OtherCourseDetail;

import java.util.ArrayList;

class CurriculumListTypeReference extends TypeReference<ArrayList<OtherCourseDetail>> {
final MyCourseDetailActivity activity;
CurriculumListTypeReference(MyCourseDetailActivity activity) {
	this.activity = activity;
}
}
