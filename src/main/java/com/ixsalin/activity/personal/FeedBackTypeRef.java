/*
 * A fastjson TypeReference typing the feedback response payload as a plain Object; the activity is
 * only stored.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;

/**
 * 反馈接口类型
 *
 */
class FeedBackTypeRef extends TypeReference<Object> {
    final FeedBackActivity activity;

    FeedBackTypeRef(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }
}
