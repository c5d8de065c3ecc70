/*
 * Captures the QuestionPaperDetail type so that fastjson can parse the answer-detail response into
 * that model. The activity reference is only stored.
 */
package com.ixsalin.activity.evaluation;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.QuestionPaperDetail;

// 测评答案列表
class PaperQuestionDetailTypeReference extends TypeReference<QuestionPaperDetail> {
    final PaperHistoryRecordActivity activity;

    PaperQuestionDetailTypeReference(PaperHistoryRecordActivity activity) {
        this.activity = activity;
    }
}
