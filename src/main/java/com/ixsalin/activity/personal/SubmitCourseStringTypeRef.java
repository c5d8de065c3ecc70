package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;

/**
 * Holds the String generic type for fastjson parsing, for the submit-course string responses.
 */
class SubmitCourseStringTypeRef extends TypeReference<String> {

    final SubmitCourseActivity activity;

    SubmitCourseStringTypeRef(SubmitCourseActivity activity) {
        this.activity = activity;
    }
}
