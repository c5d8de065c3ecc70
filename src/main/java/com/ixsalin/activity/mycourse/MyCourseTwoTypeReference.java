/*
 * Captures ArrayList<EnrollmentDetail> as a fastjson TypeReference for parsing the enrollment
 * list; the activity is only stored.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.EnrollmentDetail;

import java.util.ArrayList;

class MyCourseTwoTypeReference extends
		TypeReference<ArrayList<EnrollmentDetail>> {
final MyCourseTwoActivity activity;
MyCourseTwoTypeReference(MyCourseTwoActivity activity) {
this.activity = activity;
}
}
