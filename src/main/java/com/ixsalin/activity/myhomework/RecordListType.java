/*
 * A fastjson TypeReference for a list of StudentRankDetail, so the element type is kept at runtime
 * for parsing.
 */
package com.ixsalin.activity.myhomework;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.StudentRankDetail;

import java.util.ArrayList;

class RecordListType extends TypeReference<ArrayList<StudentRankDetail>> {
    final HomeworkRecordActivity activity;

    RecordListType(HomeworkRecordActivity homeworkRecordActivity) {
        this.activity = homeworkRecordActivity;
    }
}
