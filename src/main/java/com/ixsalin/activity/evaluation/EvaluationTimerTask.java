/*
 * On each Timer run, sends message 1 to the activity's timerHandler so the clock is updated on the
 * handler's thread.
 */
package com.ixsalin.activity.evaluation;

import java.util.TimerTask;

class EvaluationTimerTask extends TimerTask {
	final EvaluationActivity activity;

	EvaluationTimerTask(EvaluationActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		activity.timerHandler.sendEmptyMessage(1);
	}
}
