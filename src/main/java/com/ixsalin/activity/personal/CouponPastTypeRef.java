/*
 * A fastjson TypeReference capturing ArrayList<MemberCouponDetail> for the expired-coupon
 * response; the activity is only stored.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.MemberCouponDetail;

import java.util.ArrayList;

/**
 * 已过期优惠券List
 *
 */
class CouponPastTypeRef extends TypeReference<ArrayList<MemberCouponDetail>> {
    final CouponPastActivity activity;

    CouponPastTypeRef(CouponPastActivity couponPastActivity) {
        this.activity = couponPastActivity;
    }
}
