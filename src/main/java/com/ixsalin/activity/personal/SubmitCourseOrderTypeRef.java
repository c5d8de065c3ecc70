/*
 * Holds the OrderDetail generic type for fastjson parsing of the created order.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.OrderDetail;

class SubmitCourseOrderTypeRef extends TypeReference<OrderDetail> {

    final SubmitCourseActivity activity;

    SubmitCourseOrderTypeRef(SubmitCourseActivity activity) {
        this.activity = activity;
    }
}
