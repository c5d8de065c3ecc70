/*
 * Keeps HomeworkList as a runtime generic type through fastjson's TypeReference, so getType() can
 * describe the expected response body.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.HomeworkList;

class HomeworkDetailTypeReference extends TypeReference<HomeworkList> {
    final HomeworkDetailActivity activity;

    HomeworkDetailTypeReference(HomeworkDetailActivity activity) {
        this.activity = activity;
    }
}
