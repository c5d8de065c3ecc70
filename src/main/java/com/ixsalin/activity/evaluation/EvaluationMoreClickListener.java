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
			activity.validateAnswers(activity.answerMap);
		}
	}

}
