/*
 * Captures EnrollmentCount as a fastjson TypeReference for parsing the count response; the
 * activity is only stored.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.EnrollmentCount;

class MyCourseTwoStatTypeReference extends
TypeReference<EnrollmentCount> {
final MyCourseTwoActivity activity;
MyCourseTwoStatTypeReference(MyCourseTwoActivity activity) {
	this.activity = activity;
}
}
