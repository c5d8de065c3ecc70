package com.ixsalin.activity.course;

import android.view.View;

import com.ixsalin.R;
import com.ixsalin.util.AccountValidator;

/**
 * Checks the form before saving a custom course application.
 */
class SubmitClickListener implements View.OnClickListener {
	
	final PrivateCustomSubmitActivity activity;

	SubmitClickListener(PrivateCustomSubmitActivity paramPrivateCustomSubmitActivity) {
		activity = paramPrivateCustomSubmitActivity;
	}

	public void onClick(View paramView) {
		switch (paramView.getId()) {
		default:
			return;
		case R.id.tv_mobile:
			// The trimmed mobile input is stored in subjectNames and checked as a phone number.
			activity.subjectNames = activity.mobileInput.getText().toString()
					.trim();
			if (!AccountValidator.checkPhone(activity.subjectNames))
				activity.showToast(activity.getString(R.string.validate_phone_error));
			else {
				activity.buildSubjectIds();
				// The save runs only when buildSubjectIds left subjectIds non-empty. Otherwise the
				// validation error shows.
				if (activity.subjectIds.length() > 0)
					activity.getMemberApplySave();
				else
					activity.showToast(R.string.custom_course_validate_error);
			}
		}
	}
}
