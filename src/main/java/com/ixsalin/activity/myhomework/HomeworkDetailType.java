/*
 * A fastjson TypeReference for PaperStat, so the generic type is kept at runtime for parsing.
 */
package com.ixsalin.activity.myhomework;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.PaperStat;

class HomeworkDetailType extends TypeReference<PaperStat> {
    final HomeworkRecordActivity activity;

    HomeworkDetailType(HomeworkRecordActivity homeworkRecordActivity) {
        this.activity = homeworkRecordActivity;
    }
}
