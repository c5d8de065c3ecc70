/*
 * Maps pull gestures to expired-coupon page loads, sharing pageNo and couponType with
 * CouponPastLoadCallback; pull-down restarts at page 1 so that page replaces the list.
 */
package com.ixsalin.activity.personal;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 过期优惠券下拉，上拉监听
 *
 */
class CouponPastRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final CouponPastActivity activity;

    CouponPastRefreshListener(CouponPastActivity couponPastActivity) {
        this.activity = couponPastActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        this.activity.pageNo = 1;
        this.activity.taskCouponData(this.activity.pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // With 10 rows per page, a total of 10 at pageNo 1 gives 10 <= 10, so no request is made
        // and message 1 ends the pull; a total of 11 loads page 2.
        if (this.activity.couponType <= this.activity.pageNo * 10) {
            this.activity.handler.sendEmptyMessage(1);
            return;
        }
        this.activity.pageNo = this.activity.pageNo + 1;
        this.activity.taskCouponData(this.activity.pageNo);
    }
}
