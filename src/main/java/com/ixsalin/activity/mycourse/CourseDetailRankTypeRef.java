/*
 * Fastjson type token capturing ArrayList<StudentRankDetail> for the rank request; the stored
 * activity is not read here.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.StudentRankDetail;

import java.util.ArrayList;

class CourseDetailRankTypeRef extends TypeReference<ArrayList<StudentRankDetail>> {
    final ProcessCourseDetail activity;

    CourseDetailRankTypeRef(ProcessCourseDetail activity) {
        this.activity = activity;
    }
}
