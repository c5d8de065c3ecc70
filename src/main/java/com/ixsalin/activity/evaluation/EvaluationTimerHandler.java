/*
 * Handles timer ticks on the handler's looper thread: message 1 adds 1000 ms to the activity's
 * timeLimit, which therefore counts up, and shows it formatted by CommonUtils.getMSDate, while
 * other codes are ignored.
 */
package com.ixsalin.activity.evaluation;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.util.CommonUtils;

class EvaluationTimerHandler extends Handler {
	final EvaluationActivity activity;

	EvaluationTimerHandler(EvaluationActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 显示计时
		case 1:
			activity.timeLimit = activity.timeLimit + 1000;
			activity.rightTimeText.setText(CommonUtils
					.getMSDate(activity.timeLimit));
			break;
		default:
			break;
		}
	}
}
