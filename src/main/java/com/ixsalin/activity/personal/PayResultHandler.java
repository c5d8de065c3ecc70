/*
 * Handles messages for MyAppointmentActivity. Message 1 carries the raw Alipay result string.
 * Status "9000" opens PaySuccessActivity for a result with request code 2. Any other status
 * reloads the list and shows a toast chosen by the status. Message 2 shows the no-more-data toast
 * and ends the pull-to-refresh state.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixsalin.R;
import com.ixsalin.activity.course.PaySuccessActivity;

import payment.alipay.result.AlipayResult;

class PayResultHandler extends Handler {
	final MyAppointmentActivity activity;
	PayResultHandler(MyAppointmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			AlipayResult payResult = new AlipayResult((String) msg.obj);
			String resultStatus = payResult.getResultStatus();

			if (TextUtils.equals(resultStatus, "9000")) {
				Intent intent = new Intent(activity, PaySuccessActivity.class);
				activity.startActivityForResult(intent, 2);
			} else {
				// The reload runs for every status except "9000", whichever toast follows.
				activity.onRefreshData();
				
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else if (TextUtils.equals(resultStatus, "6001")) {
					Toast.makeText(activity, "取消支付", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
		// Message 2 has no payload. It only informs the user and stops the list's refresh
		// animation.
		case 2: {
			activity.showToast(activity.getString(R.string.no_more_data));
			activity.appointmentListView.onRefreshComplete();
			break;
		}
		default:
			break;
		}
	}
}
