/*
 * Toggles a subject in PrivateCustomSubmitActivity's subject grid and refreshes the grid.
 */
package com.ixsalin.activity.course;

import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.R;
import com.ixsalin.model.PhaseSubjectDetail;
import com.ixsalin.model.Subject2;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {
	
	final PrivateCustomSubmitActivity activity;

	SubjectItemClickListener(PrivateCustomSubmitActivity paramPrivateCustomSubmitActivity) {
		activity = paramPrivateCustomSubmitActivity;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// Taps from any other adapter view return without effect.
		switch (paramAdapterView.getId()) {
		default:
			return;
		case R.id.private_order_subject_gridview:
			Subject2 subject = ((PhaseSubjectDetail) activity.subjectList.get(paramInt))
					.getSubject();
			// Flips the subject's checked flag. Every subject in subjectList needs an entry in
			// subjectCheckMap, or unboxing the null fails.
			if (((Boolean) activity.subjectCheckMap.get(subject)).booleanValue())
				activity.subjectCheckMap.put(subject, Boolean.valueOf(false));
			else
				activity.subjectCheckMap.put(subject, Boolean.valueOf(true));
			// The "all" entry passes its new state to setStatusBarTranslucent; any other subject
			// calls updateAllCheckState instead.
			if (subject.getText().equals(activity.getString(R.string.all)))
				activity
						.setStatusBarTranslucent(((Boolean) activity.subjectCheckMap
								.get(subject)).booleanValue());
			else
				activity.updateAllCheckState();
			activity.subjectAdapter.notifyDataSetChanged();
		}
	}
}
