/*
 * Supplies the ArrayList<OtherCourseDetail> type to fastjson for the curriculum list reply; the
 * activity field is only stored.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.OtherCourseDetail;

import java.util.ArrayList;

class CurriculumTypeReference extends TypeReference<ArrayList<OtherCourseDetail>> {
    final CurriculumActivity activity;

    CurriculumTypeReference(CurriculumActivity activity) {
        this.activity = activity;
    }
}
