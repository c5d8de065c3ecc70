/*
 * Fastjson type token capturing ArrayList<StudentRankDetail> for the ranking request; the stored
 * activity is not read here.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.StudentRankDetail;

import java.util.ArrayList;

class SmartStudentRankTypeRef extends TypeReference<ArrayList<StudentRankDetail>> {
    final SmartStudentActivity activity;

    SmartStudentRankTypeRef(SmartStudentActivity activity) {
        this.activity = activity;
    }
}
