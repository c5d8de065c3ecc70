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
			activity.checkAnswers(activity.answerMap);
		}
	}
}
