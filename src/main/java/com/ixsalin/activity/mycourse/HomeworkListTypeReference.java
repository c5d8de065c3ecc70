/*
 * Captures ArrayList<HomeworkDetail> as a full generic type through fastjson's TypeReference;
 * erasure would otherwise reduce it to a raw ArrayList.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.HomeworkDetail;

import java.util.ArrayList;

class HomeworkListTypeReference extends TypeReference<ArrayList<HomeworkDetail>> {
    final HomeworkActivity activity;
    
    HomeworkListTypeReference(HomeworkActivity activity) {
        this.activity = activity;
    }
}
