/*
 * Fastjson type token capturing ArrayList<HomeworkDetail> for the homework request; the stored
 * activity is not read here.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.HomeworkDetail;

import java.util.ArrayList;

class SmartStudentHomeworkTypeRef extends TypeReference<ArrayList<HomeworkDetail>> {
    final SmartStudentActivity activity;

    SmartStudentHomeworkTypeRef(SmartStudentActivity activity) {
        this.activity = activity;
    }
}
