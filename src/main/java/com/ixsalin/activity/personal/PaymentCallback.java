/*
 * Handles the String-typed request sent before paying one Order from MyAppointmentActivity. It
 * shows the loading dialog at start and dismisses it on error and on response. On success it
 * passes the same order to payWithAlipay, and on failure it shows the server message. The response
 * data string itself is not read.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.Order;
import com.lidroid.xutils.exception.HttpException;

class PaymentCallback implements ResponseCallback<String> {
	final MyAppointmentActivity activity;
	final Order order;
	PaymentCallback(MyAppointmentActivity activity, Order order) {
		this.activity = activity;
		this.order = order;
	}
	
	@Override
	public void onErrorResponse(HttpException exception) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onResponse(ApiResponse<String> response) {
		activity.loadingDialog.dismiss();
		if (response.isSuccess()) {
			activity.payWithAlipay(order);
		} else {
			if (!response.isSuccess()) {
				activity.showToast(response.getMsg());
			}
		}
	}
	
	@Override
	public void onStart(String cacheKey) {
		activity.initLoadingDialog();
		activity.loadingDialog.show();
	}
}
