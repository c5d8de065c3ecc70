/*
 * Captures the generic type ArrayList<PaperDetail> so that fastjson can parse the history response
 * into a typed list. The activity reference is only stored.
 */
package com.ixsalin.activity.evaluation;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.PaperDetail;

import java.util.ArrayList;

// 评测历史记录
class PaperHistoryTypeReference extends TypeReference<ArrayList<PaperDetail>> {
    final PaperHistoryRecordActivity activity;

    PaperHistoryTypeReference(PaperHistoryRecordActivity activity) {
        this.activity = activity;
    }
}
