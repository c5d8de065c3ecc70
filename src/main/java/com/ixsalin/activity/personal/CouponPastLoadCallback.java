/*
 * Applies one page of the expired-coupon request to CouponPastActivity: page 1 clears the list,
 * while an accepted response stores the total in couponType and appends its rows, and the adapter
 * is notified after every response. Only an accepted response changes the pull mode, and no empty
 * or footer views are touched.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.MemberCouponDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

/**
 * 请求回调接口
 *
 */
class CouponPastLoadCallback implements ResponseCallback<ArrayList<MemberCouponDetail>> {
    final CouponPastActivity activity;
    final int page;

    CouponPastLoadCallback(CouponPastActivity couponPastActivity, int i) {
        this.activity = couponPastActivity;
        this.page = i;
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        this.activity.loadFrameLayout.dismissLoading();
        // On failure the loading frame shows its fail state and the spinner stops, with the
        // current rows kept.
        this.activity.loadFrameLayout.showLoadFail(0);
        this.activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<MemberCouponDetail>> apiResponse) {
        this.activity.loadFrameLayout.dismissLoading();
        this.activity.refreshListView.onRefreshComplete();
        if (this.page == 1) {
            this.activity.couponList.clear();
        }
        if (CommonUtil.checkData(this.activity, apiResponse, this.activity.loadFrameLayout, 1)) {
            this.activity.couponType = apiResponse.getTotal();
            this.activity.couponList.addAll(apiResponse.getData());
            // Pulling is enabled only while rows exist; an accepted reply that leaves the list
            // empty disables both directions.
            if (this.activity.couponList.size() > 0) {
                this.activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                this.activity.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else if (!apiResponse.isSuccess()) {
            // A rejected unsuccessful reply toasts its message and keeps the previous pull mode.
            this.activity.showToast(apiResponse.getMsg());
        }
        // Runs on every response, so a page-1 clear is shown even when the reply was rejected.
        this.activity.couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart(String str) {
        // The full-frame loader is shown only while the list is empty.
        if (this.activity.couponList.size() == 0) {
            this.activity.loadFrameLayout.showLoading();
        }
    }
}
