/*
 * Ends the activity list's pull-to-refresh state when message code 1 or 2 arrives. Any other code
 * is ignored.
 */
package com.ixsalin.activity.evaluation;

import android.os.Handler;
import android.os.Message;

class EvaluationAnswerHandler extends Handler {

	final EvaluationAnswerActivity activity;

	EvaluationAnswerHandler(EvaluationAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:

			activity.listView.onRefreshComplete();
			break;
		case 2:
			activity.listView.onRefreshComplete();
			break;

		}
	}
}
