/*
 * Loads one page of orders into the activity's list. Page 1 clears the list first, so a refresh
 * replaces the rows, and later pages append. A valid response stores the server's total count in
 * selectedTab, and OrderRefreshListener compares that total with the rows already loaded to decide
 * whether another page exists. The adapter is notified after every response.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.OrderDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class OrderListCallback implements ResponseCallback<ArrayList<OrderDetail>> {
	final MyOrderActivity activity;
	final int page;

	OrderListCallback(MyOrderActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadLayout.dismissLoading();
		activity.loadLayout.showLoadFail(0);
		activity.orderListView.onRefreshComplete();
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<OrderDetail>> response) {
		activity.loadLayout.dismissLoading();
		activity.orderListView.onRefreshComplete();
		if (page == 1) {
			activity.orders.clear();
		}
		// checkData receives the activity's current page number, which OrderRefreshListener has
		// already advanced before this request.
		if (CommonUtil.checkData(activity, response, activity.loadLayout, activity.pageNumber)) {
			activity.selectedTab = response.getTotal();
			activity.orders.addAll(response.getData());
			// Both pull gestures stay enabled while orders exist. An empty list disables them.
			if (activity.orders.size() > 0) {
				activity.orderListView.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				activity.orderListView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
		} else if (!response.isSuccess()) {
			activity.showToast(response.getMsg());
		}
		activity.orderAdapter.notifyDataSetChanged();
	}

	@Override
	public void onStart(String action) {
		// The full-screen loading view shows only on a first, empty load.
		if (activity.orders.size() == 0) {
			activity.loadLayout.showLoading();
		}
	}

}
