/*
 * Serializable record with four int fields, id, status, coupon_id and is_used, each 0 until set.
 * MemberCouponDetail pairs it with a Coupon.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class MemberCoupon implements Serializable {
    private int id;
    private int status;
    private int coupon_id;
    /**
     * An int flag, not a boolean. The class accepts any value, so callers decide what counts as
     * used.
     */
    private int is_used;

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_used() {
        return is_used;
    }

    public int getStatus() {
        return status;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MemberCoupon{" +
                "id=" + id +
                ", status=" + status +
                ", coupon_id=" + coupon_id +
                ", is_used=" + is_used +
                '}';
    }
}
