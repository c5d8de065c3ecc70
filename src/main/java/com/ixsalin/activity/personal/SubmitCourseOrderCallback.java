/*
 * Shows a loading dialog while the order is created. On success it stores the returned order in
 * myOrder and goes on to orderIsPay with its order number; on failure it shows the server message.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.OrderDetail;
import com.lidroid.xutils.exception.HttpException;

class SubmitCourseOrderCallback implements ResponseCallback<OrderDetail> {

    final SubmitCourseActivity activity;

    SubmitCourseOrderCallback(SubmitCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        activity.initLoadingDialog();
        activity.loadingDialog.show();
    }

    @Override
    public void onResponse(ApiResponse<OrderDetail> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccess()) {
            // myOrder is stored before orderIsPay is called, and later pay-button taps and
            // payOrder rely on it.
            activity.myOrder = response.getData();
            activity.orderIsPay(activity.myOrder.getOrder().getOrder_number());
        } else if (!response.isSuccess()) {
            activity.showToast(response.getMsg());
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // Network errors only close the dialog; myOrder stays unchanged, so the pay button tries
        // again the same way.
        activity.loadingDialog.dismiss();
    }
}
