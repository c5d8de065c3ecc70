package com.ixsalin.activity.evaluation;

import android.view.View;

/**
 * Clicks before the adapter exists are ignored, so validation never runs on an unbuilt list.
 */
class EvaluationMoreClickListener implements View.OnClickListener {

	final EvaluationMoreActivity activity;

	EvaluationMoreClickListener(EvaluationMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.adapter != null) {
			// a blank hands in its text when it loses focus
			activity.getWindow().getDecorView().clearFocus();
			activity.validateAnswers(activity.answerMap);
		}
	}

}
