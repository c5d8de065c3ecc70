/*
 * Captures ArrayList<EnrollmentDetail> as a fastjson TypeReference for parsing the course list;
 * the activity is only stored.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.EnrollmentDetail;

import java.util.ArrayList;

class MyCourseListTypeReference extends
		TypeReference<ArrayList<EnrollmentDetail>> {
final MyCourseActivity activity;
MyCourseListTypeReference(MyCourseActivity activity) {
this.activity = activity;
}
}
