/*
 * Pairs a Coupon with a MemberCoupon in one serializable holder. Neither setter checks that the
 * two refer to the same coupon_id.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class MemberCouponDetail implements Serializable {
    private Coupon coupon;
    private MemberCoupon memberCoupon;

    public Coupon getCoupon() {
        return coupon;
    }

    public MemberCoupon getMemberCoupon() {
        return memberCoupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setMemberCoupon(MemberCoupon memberCoupon) {
        this.memberCoupon = memberCoupon;
    }

    /**
     * Null parts print as null rather than throwing.
     */
    @Override
    public String toString() {
        return "MemberCouponDetail{" +
                "coupon=" + coupon +
                ", memberCoupon=" + memberCoupon +
                '}';
    }
}
