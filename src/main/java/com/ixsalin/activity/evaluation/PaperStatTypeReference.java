/*
 * Captures the PaperStatDetail type so that fastjson can parse the statistics response. The
 * activity reference is only stored.
 */
package com.ixsalin.activity.evaluation;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.PaperStatDetail;

// 试卷分析
class PaperStatTypeReference extends TypeReference<PaperStatDetail> {
    final PaperHistoryRecordActivity activity;

    PaperStatTypeReference(PaperHistoryRecordActivity activity) {
        this.activity = activity;
    }
}
