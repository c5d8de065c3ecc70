/*
 * Handles messages for MessageActivity. Message 1, sent on pull-up, shows the load toast and ends
 * the refresh animation so the list does not stay in a refreshing state.
 */
package com.ixsalin.activity.message;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class MessageHandler extends Handler {

	final MessageActivity activity;

	MessageHandler(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1 :
				activity.showToast(activity.getString(R.string.load_toast));
				activity.listView.onRefreshComplete();
				break;
			default :
				break;
		}
	}
}
