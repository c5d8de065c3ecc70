package com.ixsalin.activity.myhomework;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final MakeHomeWorkActivity activity;

	ActionClickListener(MakeHomeWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.adapter != null) {
			// a blank hands in its text when it loses focus
			activity.getWindow().getDecorView().clearFocus();
			activity.checkAnswers(activity.answerMap);
		}
	}
}
