/*
 * Fastjson type token capturing ArrayList<EnrollmentDetail>, so the element type survives erasure;
 * the stored fragment is not read here.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.EnrollmentDetail;

import java.util.ArrayList;

class CourseClassesTypeRef extends TypeReference<ArrayList<EnrollmentDetail>> {
    final EnrollmentListFragment fragment;

    CourseClassesTypeRef(EnrollmentListFragment fragment) {
        this.fragment = fragment;
    }
}
