/*
 * Handles the cancel-order request for one list position. A loading dialog is created and shown on
 * start and dismissed on both outcomes. On success, the order at that position gets pay status 2
 * and the list is redrawn. The position is fixed when the callback is created and indexes the
 * activity's orders list directly.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.Order;
import com.ixsalin.model.OrderDetail;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

class CancelOrderCallback implements ResponseCallback<String> {
	final MyOrderActivity activity;
	final int position;

	CancelOrderCallback(MyOrderActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadingDialog.dismiss();// 关闭dialog
	}

	@Override
	public void onResponse(ApiResponse<String> response) {
		activity.loadingDialog.dismiss();// 关闭dialog
		// The server message is shown whether or not the cancel succeeded.
		activity.showToast(response.getMsg());
		if (response.isSuccess()) {
			OrderDetail orderDetail = activity.orders.get(position);
			Order order = orderDetail.getOrder();
			// Status 2 is the value OrderAdapter shows as a closed trade with its cancel controls
			// hidden.
			order.setPay_status(2);
			orderDetail.setOrder(order);
			activity.orders.set(position, orderDetail);
			activity.orderAdapter.notifyDataSetChanged();
			// Pulling in both directions stays enabled while at least one order remains. An empty
			// list disables both gestures.
			if (activity.orders.size() > 0) {
				activity.orderListView.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				activity.orderListView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
		}
	}

	@Override
	public void onStart(String action) {
		activity.initLoadingDialog();
		activity.loadingDialog.show();// 显示dialog
	}

}
