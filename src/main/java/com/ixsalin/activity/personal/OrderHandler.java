/*
 * Handles messages for the order screen. Message 1, which OrderRefreshListener sends when no pages
 * remain, shows a load-failure toast and ends the pull-to-refresh animation.
 */
package com.ixsalin.activity.personal;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class OrderHandler extends Handler {
	final MyOrderActivity activity;

	OrderHandler(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.showToast(activity.getString(R.string.data_loadfail));
			activity.orderListView.onRefreshComplete();
			break;
		default:
			break;
		}
	}
}
