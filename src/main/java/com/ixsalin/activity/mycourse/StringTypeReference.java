/*
 * Supplies String as the generic type that fastjson's TypeReference reports through getType(), for
 * responses whose data is a string.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;

class StringTypeReference extends TypeReference<String> {
    final HomeworkDetailActivity activity;

    StringTypeReference(HomeworkDetailActivity activity) {
        this.activity = activity;
    }
}
