/*
 * Captures ArrayList<CourseApplyDetail> as a fastjson TypeReference so the private-custom reply
 * parses into that list type. The stored activity is not read here.
 */
package com.ixsalin.activity.course;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CourseApplyDetail;

import java.util.ArrayList;

class PrivateCustomTypeToken extends TypeReference<ArrayList<CourseApplyDetail>> {
    final InputPrivateCustomActivity activity;

    PrivateCustomTypeToken(InputPrivateCustomActivity activity) {
        this.activity = activity;
    }
}
