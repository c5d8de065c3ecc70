/*
 * Handles taps in the phase and subject grids of the picker. A phase tap stores the phase's text
 * and id in shared values and on the activity, marks it in the phase adapter and shows that
 * phase's subjects. It then clears any subject choice. A subject tap stores and marks the subject
 * the same way. The ids set here are what the submit button checks.
 */
package com.ixsalin.activity.evaluation;

import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.R;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Phase;
import com.ixsalin.model.PhaseDetail;
import com.ixsalin.model.SubjectDetail;

class FilterItemClickListener implements AdapterView.OnItemClickListener {

	final FilterPhaseSubjectActivity activity;

	FilterItemClickListener(FilterPhaseSubjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.phaseGrid:
			activity.selectedPhase = (PhaseDetail) activity.phases.get(position);
			Phase selectedPhase = activity.selectedPhase.getPhase();
			activity.app.setShareValues(AppConstants.choosePhaseKey,
					selectedPhase.getText());
			activity.app.setShareValues(AppConstants.choosePhaseIdKey,
					selectedPhase.getId());
			activity.selectedPhaseId = selectedPhase.getId();
			activity.phaseAdapter.setSelected(selectedPhase.getText());
			activity.phaseAdapter.notifyDataSetChanged();

			activity.showSubjects(activity.selectedPhase);
			// A subject id of 0 makes submit refuse until a subject of the new phase is picked.
			// The shared values still hold the previous subject's text and id.
			activity.selectedSubjectId = 0;
			activity.selectedSubject = null;
			activity.subjectAdapter.setSelected("");
			activity.subjectAdapter.notifyDataSetChanged();
			break;
		case R.id.subjectGrid:
			activity.selectedSubject = ((SubjectDetail) activity.subjects.get(position))
					.getSubject();
			activity.app.setShareValues(AppConstants.chooseSubjectKey,
					activity.selectedSubject.getText());
			activity.app.setShareValues(AppConstants.chooseSubjectIdKey,
					activity.selectedSubject.getId());
			activity.selectedSubjectId = activity.selectedSubject.getId();
			activity.subjectAdapter.setSelected(activity.selectedSubject
					.getText());
			activity.subjectAdapter.notifyDataSetChanged();
			break;
		}

	}

}
