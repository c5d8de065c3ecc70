/*
 * Handles the request that fetches the order detail for paying an appointment. onStart creates and
 * shows the loading dialog, and both the error and the response paths dismiss it. On success the
 * detail is stored in appointmentOrder, and queryOrderStatus is then called with its order;
 * otherwise the server message is shown.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.OrderDetail;
import com.lidroid.xutils.exception.HttpException;

class PayOrderCallback implements ResponseCallback<OrderDetail> {
	final MyAppointmentActivity activity;
	PayOrderCallback(MyAppointmentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(HttpException exception) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onResponse(ApiResponse<OrderDetail> response) {
		activity.loadingDialog.dismiss();
		if (response.isSuccess()) {
			activity.appointmentOrder = response.getData();
			activity.queryOrderStatus(activity.appointmentOrder.getOrder());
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
