/*
 * Subclassing fastjson's TypeReference keeps UserAnswerDetail as a runtime generic type, and
 * getType() hands that type to the request parser.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.UserAnswerDetail;

class AnswerDetailTypeReference extends TypeReference<UserAnswerDetail> {
    final HomeworkDetailActivity activity;

    AnswerDetailTypeReference(HomeworkDetailActivity activity) {
        this.activity = activity;
    }
}
