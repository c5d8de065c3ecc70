/*
 * A fastjson TypeReference for a list of HomeworkDetail, so the element type is kept at runtime
 * for parsing.
 */
package com.ixsalin.activity.myhomework;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.HomeworkDetail;

import java.util.ArrayList;

class HomeworkListType extends TypeReference<ArrayList<HomeworkDetail>>{
    final HomeworkRecordActivity activity;

    HomeworkListType(HomeworkRecordActivity homeworkRecordActivity) {
        this.activity = homeworkRecordActivity;
    }
}
