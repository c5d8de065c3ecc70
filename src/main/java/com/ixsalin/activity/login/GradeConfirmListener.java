/*
 * Checks the grade screen when confirm is clicked, and shows a toast if no phase is selected. For
 * type 1 or 3, the school address and then the nickname must be non-empty before setGradeData
 * runs. For any other type, the grade and phase go back to the caller in an Intent with RESULT_OK.
 */
package com.ixsalin.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixsalin.R;

class GradeConfirmListener implements OnClickListener {
	final ChooseGradeActivity activity;

	GradeConfirmListener(ChooseGradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both texts are read before any check, so they are current on the activity when
		// setGradeData uses them.
		activity.nickname = activity.nicknameEdit.getText().toString();
		activity.schoolAddress = activity.schoolAddressEdit.getText().toString();
		if (activity.phase != null) {
			if (activity.type == 1 | activity.type == 3) {
				// The address is checked first, so when both fields are empty only the address
				// hint appears.
				if (activity.schoolAddress.length() > 0) {
					if (activity.nickname.length() > 0) {
						activity.setGradeData();
					} else {
						activity.showToast(R.string.nickname_hint);
					}
				} else {
					activity.showToast(R.string.school_address_hint);
				}
			} else {
				Intent i = new Intent();
				i.putExtra(ChooseGradeActivity.GRADE_EXTRA, activity.grade);
				i.putExtra(ChooseGradeActivity.PHASE_EXTRA, activity.phase);
				activity.setResult(Activity.RESULT_OK, i);
				activity.finish();
			}
		} else {
			activity.showToast(R.string.please_select_grade);
		}
	}
}
