/*
 * Turns pull gestures into coupon page requests on CouponListActivity, sharing pageNo and
 * couponType with the load callback.
 */
package com.ixsalin.activity.personal;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新及上拉加载更多接口
 *
 */
class CouponListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final CouponListActivity activity;

    CouponListRefreshListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        this.activity.pageNo = 1;
        this.activity.taskCouponData(this.activity.pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // The check assumes 10 rows per page: with a total of 23 at pageNo 2, 23 > 20 so page 3
        // loads; at pageNo 3, 23 <= 30 and message 1 ends the pull.
        if (this.activity.couponType <= this.activity.pageNo * 10) {
            this.activity.handler.sendEmptyMessage(1);
            return;
        }
        this.activity.pageNo = this.activity.pageNo + 1;
        this.activity.taskCouponData(this.activity.pageNo);
    }
}
