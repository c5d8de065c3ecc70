/*
 * Records the tapped cell of the grade grid on ChooseGradeActivity. The phase and grade are copied
 * from the PhaseDetail at that position, and the phase text is marked as selected in the adapter.
 */
package com.ixsalin.activity.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixsalin.R;
import com.ixsalin.model.PhaseDetail;

class GradeItemClickListener implements OnItemClickListener {
	final ChooseGradeActivity activity;

	GradeItemClickListener(ChooseGradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parrent, View view, int position, long id) {
		switch (parrent.getId()) {
		case R.id.choose_grade_grid_view:
			// SelectAdapter highlights a chip in modes 1 to 3 only when the stage id equals the
			// display mode, so setting 1 here lets the match show.
			activity.gradeAdapter.setCurrentStageId(1);
			PhaseDetail data = (PhaseDetail) activity.gradeList.get(position);
			activity.phase = data.getPhase();
			activity.grade = data.getGrade();
			activity.gradeAdapter.setSelected(activity.phase.getText());
			activity.gradeAdapter.notifyDataSetChanged();
			break;
		}
	}
}
