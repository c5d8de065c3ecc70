/*
 * Applies one page of the coupon list request to CouponListActivity's shared state: the coupon
 * list, the server total stored in couponType, and the pull-to-refresh, empty and footer views.
 * The page given at construction decides whether earlier rows are cleared, so page 1 replaces the
 * list and later pages append to it. After each response the pull mode, empty view and footer are
 * recomputed from the resulting list size.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.MemberCouponDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

/**
 * 优惠卷列表回调接口
 *
 */
class CouponListLoadCallback implements ResponseCallback<ArrayList<MemberCouponDetail>> {
    final CouponListActivity activity;
    final int page;

    CouponListLoadCallback(CouponListActivity couponListActivity, int i) {
        this.activity = couponListActivity;
        this.page = i;
    }

    @Override
    public void onErrorResponse(HttpException httpException) {
        this.activity.loadFrameLayout.dismissLoading();
        // On failure the loading frame shows its fail state and the refresh spinner stops; the
        // list keeps its current rows.
        this.activity.loadFrameLayout.showLoadFail(0);
        this.activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<MemberCouponDetail>> apiResponse) {
        this.activity.loadFrameLayout.dismissLoading();
        this.activity.refreshListView.onRefreshComplete();
        // Clearing happens before the data check, so a rejected page-1 reply still leaves the list
        // empty.
        if (this.page == 1) {
            this.activity.couponList.clear();
        }
        // Rows are added only when CommonUtil.checkData accepts the response; a rejected response
        // that is also unsuccessful toasts the server message instead.
        if (CommonUtil.checkData(this.activity, apiResponse, this.activity.loadFrameLayout,
                this.activity.pageNo)) {
            // The server total is kept in couponType, which the refresh listener compares with
            // pageNo * 10.
            this.activity.couponType = apiResponse.getTotal();
            this.activity.couponList.addAll(apiResponse.getData());
        } else if (!apiResponse.isSuccess()) {
            this.activity.showToast(apiResponse.getMsg());
        }
        this.activity.couponAdapter.notifyDataSetChanged();
        // An empty list disables pulling in both directions, shows the empty view (0 is
        // View.VISIBLE) and hides the footer (8 is View.GONE).
        if (this.activity.couponList.size() < 1) {
            this.activity.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            this.activity.emptyView.setVisibility(0);
            this.activity.footerView.setVisibility(8);
            return;
        }
        this.activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        this.activity.emptyView.setVisibility(8);
        // The footer shows only when every row the server counts is loaded: with a total of 23 and
        // 23 rows it appears, with 20 of 23 it stays hidden.
        if (this.activity.couponType == this.activity.couponList.size()) {
            this.activity.footerView.setVisibility(0);
            this.activity.footerView.setBackgroundColor(this.activity.getResources().getColor(R.color.parent_bg));
            return;
        }
        this.activity.footerView.setVisibility(8);
    }

    @Override
    public void onStart(String str) {
        // The full-frame loader appears only while the list is empty; reloads of a filled list
        // rely on the pull spinner.
        if (this.activity.couponList.size() == 0) {
            this.activity.loadFrameLayout.showLoading();
        }
    }
}
