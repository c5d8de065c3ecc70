/*
 * Holds the String generic type for fastjson parsing, for the submit-course order-id request.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;

class SubmitCourseOrderIdTypeRef extends TypeReference<String> {

    final SubmitCourseActivity activity;

    SubmitCourseOrderIdTypeRef(SubmitCourseActivity activity) {
        this.activity = activity;
    }
}
