/*
 * Gives fastjson the CurriculumResourceDetail type for parsing a curriculum detail reply; the
 * activity reference is only kept.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CurriculumResourceDetail;

class CurriculumDetailTypeReference extends TypeReference<CurriculumResourceDetail> {
    final CurriculumDetailActivity activity;

    CurriculumDetailTypeReference(CurriculumDetailActivity activity) {
        this.activity = activity;
    }
}
