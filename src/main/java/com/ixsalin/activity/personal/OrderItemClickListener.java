/*
 * Opens SubmitCourseActivity for a tapped order. It passes the order detail and a type code equal
 * to the pay status plus 10, and starts the screen for a result with request code 1.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.OrderDetail;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final MyOrderActivity activity;

	OrderItemClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 列表头部占一个位置
		int pos = position - 1;
		Intent intent = new Intent(activity, SubmitCourseActivity.class);
		OrderDetail orderDetail = activity.orders.get(pos);
		intent.putExtra(MyOrderActivity.ORDER_DETAIL_KEY, orderDetail);
		int payStatus = orderDetail.getOrder().getPay_status();
		// For example, a paid order (status 1) sends 11, and a closed order (status 2) sends 12.
		intent.putExtra(SubmitCourseActivity.typeExtraKey,
				payStatus+10);
		activity.startActivityForResult(intent, 1);

	}

}
