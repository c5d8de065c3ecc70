/*
 * Captures the generic type ArrayList<EnrollmentDetail> so fastjson can parse a course list reply
 * into it; the fragment field is only stored.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.EnrollmentDetail;

import java.util.ArrayList;

class CourseListTypeReference extends TypeReference<ArrayList<EnrollmentDetail>> {
    final CourseListFragment fragment;

    CourseListTypeReference(CourseListFragment fragment) {
        this.fragment = fragment;
    }
}
