/*
 * A fastjson TypeReference capturing ArrayList<MemberCouponDetail> so the coupon list response
 * keeps its element type; the activity is only stored.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.MemberCouponDetail;

import java.util.ArrayList;

/**
 * 优惠劵列表数据
 *
 */
class CouponListTypeRef extends TypeReference<ArrayList<MemberCouponDetail>> {
    final CouponListActivity activity;

    CouponListTypeRef(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }
}
