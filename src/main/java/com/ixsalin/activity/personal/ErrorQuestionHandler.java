/*
 * Handles messages for the error-question screen. Message 1 shows a load-failure toast and ends
 * the list's refresh animation. All other message codes are ignored.
 */
package com.ixsalin.activity.personal;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class ErrorQuestionHandler extends Handler {
	final MyErrorQuestionActivity activity;

	ErrorQuestionHandler(MyErrorQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.showToast(activity.getString(R.string.data_loadfail));
			activity.questionListView.onRefreshComplete();
			break;

		default:
			break;
		}
	}
}
