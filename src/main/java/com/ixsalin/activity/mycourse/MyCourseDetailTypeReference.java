/*
 * Captures CoursePlan as a fastjson TypeReference so the detail response can be parsed; the
 * activity is only stored.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CoursePlan;

class MyCourseDetailTypeReference extends
TypeReference<CoursePlan> {
final MyCourseDetailActivity activity;
MyCourseDetailTypeReference(MyCourseDetailActivity activity) {
	this.activity = activity;
}
}
