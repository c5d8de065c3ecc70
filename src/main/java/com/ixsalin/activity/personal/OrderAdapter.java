/*
 * Renders each order as a row with its title, description, formatted price and a status label, and
 * wires each row's cancel button. Pay status sets the label, its colour and whether the cancel
 * controls show: 1 is paid, 2 is closed, and any other value is unpaid. Unpaid is the only case
 * with the cancel controls visible. A cancel tap goes through the hosting MyOrderActivity with the
 * row's position.
 */
package com.ixsalin.activity.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.Order;
import com.ixsalin.model.OrderDetail;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderAdapter extends BaseListAdapter<OrderDetail> {
	private ImageLoader imageLoader;

	public OrderAdapter(Context context) {
		super(context);
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(this.context)
					.getImageLoader();
		}
	}

	public OrderAdapter(Context context, List<OrderDetail> list) {
		super(context, list);
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(this.context)
					.getImageLoader();
		}
	}

	@Override
	public View getView(int pos, View view, ViewGroup vg) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_order,
					null);
		}
		TextView tv_status = ViewFinder.get(view, R.id.tv_status);
		TextView order_title = ViewFinder.get(view, R.id.order_title);
		TextView order_desc = ViewFinder.get(view, R.id.order_desc);
		TextView order_price = ViewFinder.get(view, R.id.order_price);
		TextView btn_cancel_order = ViewFinder.get(view, R.id.btn_cancel_order);
		TextView tv_title_cancel = ViewFinder.get(view, R.id.tv_title_cancel);
		Order order = list.get(pos).getOrder();
		order_title.setText(order.getTitle());
		// Each space in the description becomes a line break, so "A B" shows on two lines. A null
		// description throws here.
		order_desc.setText(order.getDesc().replaceAll(" ", "\n"));
		order_price.setText(CommonUtils.StringFormatDouble00(order.getPrice()));
		int pay_status = order.getPay_status();
		if (pay_status == 1) {// 支付成功
			tv_status.setText(R.string.pay_success);
			tv_status.setTextColor(context.getResources().getColor(
					R.color.green_28B96C));
			tv_title_cancel.setVisibility(View.GONE);
			btn_cancel_order.setVisibility(View.GONE);
		} else if (pay_status == 2) {// 交易关闭
			tv_status.setText(R.string.trade_close);
			tv_status.setTextColor(context.getResources().getColor(
					R.color.black_333333));
			tv_title_cancel.setVisibility(View.GONE);
			btn_cancel_order.setVisibility(View.GONE);
		} else {// 未支付
			tv_status.setText(R.string.pay_not_yet);
			tv_status.setTextColor(context.getResources().getColor(
					R.color.yellow_CB2300));
			tv_title_cancel.setVisibility(View.VISIBLE);
			btn_cancel_order.setVisibility(View.VISIBLE);
		}
		// The listener is attached even when the button is hidden. Setting a new one on every bind
		// stops a recycled row from cancelling a previous row's order.
		btn_cancel_order.setOnClickListener(new OrderCancelClickListener(this,pos,order));
		return view;
	}
}
