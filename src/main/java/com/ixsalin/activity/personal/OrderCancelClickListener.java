/*
 * Passes a cancel tap to MyOrderActivity.cancelOrder with the row position and the order number.
 * The adapter's context must be a MyOrderActivity, or the cast throws ClassCastException.
 */
package com.ixsalin.activity.personal;

import android.view.View;

import com.ixsalin.model.Order;

class OrderCancelClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final int position;
	final Order order;

	OrderCancelClickListener(OrderAdapter adapter, int position, Order order) {
		this.adapter = adapter;
		this.position = position;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		((MyOrderActivity) adapter.context).cancelOrder(position,
				order.getOrder_number());
	}

}
