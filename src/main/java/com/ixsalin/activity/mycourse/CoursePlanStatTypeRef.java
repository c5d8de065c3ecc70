package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CoursePlan;

/**
 * Fastjson type token for the CoursePlan response; the stored activity is not read here.
 */
class CoursePlanStatTypeRef extends TypeReference<CoursePlan> {
    final ProcessCourseDetail activity;

    CoursePlanStatTypeRef(ProcessCourseDetail activity) {
        this.activity = activity;
    }
}
