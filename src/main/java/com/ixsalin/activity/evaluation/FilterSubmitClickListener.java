/*
 * Returns the chosen subject and phase to the calling screen with RESULT_OK and closes. Otherwise
 * a toast asks the user to pick both.
 */
package com.ixsalin.activity.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixsalin.R;

class FilterSubmitClickListener implements View.OnClickListener {

	final FilterPhaseSubjectActivity activity;

	FilterSubmitClickListener(FilterPhaseSubjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An id of 0 means nothing is chosen, which is the value set after a phase change.
		if (activity.selectedPhaseId > 0 && activity.selectedSubjectId > 0) {
			Intent data = new Intent();
			data.putExtra(FilterPhaseSubjectActivity.SUBJECT_KEY,
					activity.selectedSubject);
			data.putExtra(FilterPhaseSubjectActivity.PHASE_DETAIL_KEY,
					activity.selectedPhase);
			// 设置结果码,以及承载结果的Intent对象
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else {
			activity.showToast(R.string.filter_phase_subject);
		}
	}

}
