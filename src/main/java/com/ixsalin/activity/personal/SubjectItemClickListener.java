/*
 * Applies a subject picked from the filter popup in MyErrorQuestionActivity. It records the
 * subject id and text, marks the subject selected in the filter adapter, updates the title and
 * closes the popup. It then clears the questions and reloads from page 1 for that subject.
 */
package com.ixsalin.activity.personal;

import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.PhaseSubjectDetail;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {
	final MyErrorQuestionActivity activity;
	SubjectItemClickListener(MyErrorQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PhaseSubjectDetail phaseSubject = (PhaseSubjectDetail) activity.filterItems.get(position);
		
		activity.subjectId = phaseSubject.getSubject().getId();
		// Concatenating with an empty string yields the text "null" rather than a null reference
		// when the subject text is null.
		activity.currentSubject = ""+phaseSubject.getSubject().getText();
		activity.filterAdapter.setSelected(activity.currentSubject);
		activity.subjectTitle.setText(activity.currentSubject);
		activity.filterAdapter.notifyDataSetChanged();
		activity.filterPopup.dismiss();

		// Clearing and resetting the page before the request keeps the new subject's results from
		// being appended to the old ones.
		activity.questions.clear();
		activity.pageNumber = 1;
		activity.taskErrorQuestionData(activity.subjectId, activity.pageNumber);
	}
}
