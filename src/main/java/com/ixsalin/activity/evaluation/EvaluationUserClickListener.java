/*
 * Routes taps on the activity's buttons. Either reset button opens the phase and subject picker
 * with the current choices and request code 1. The start button opens EvaluationMoreActivity. The
 * history button opens the record list.
 */
package com.ixsalin.activity.evaluation;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;

class EvaluationUserClickListener implements View.OnClickListener {

	final EvaluationUserActivity activity;

	EvaluationUserClickListener(EvaluationUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.reset_phase:
		case R.id.reset_subject:
			intent = new Intent(activity, FilterPhaseSubjectActivity.class);
			intent.putExtra(FilterPhaseSubjectActivity.PHASE_DETAIL_KEY,
					activity.gradePhase);
			intent.putExtra(FilterPhaseSubjectActivity.SUBJECT_KEY,
					activity.subject);
			activity.startActivityForResult(intent, 1);
			break;
		case R.id.start_evaluation:
			// Without a chosen subject, no screen opens and a toast asks the user to set one.
			if (activity.subject != null) {
				Intent eIntent = new Intent(activity,
						EvaluationMoreActivity.class);
				activity.startActivity(eIntent);
			} else {
				activity.showToast(R.string.please_reset_subject);
			}
			break;
		case R.id.history_record:
			intent = new Intent(activity, PaperHistoryRecordActivity.class);
			activity.startActivity(intent);
			break;
		}
	}

}
