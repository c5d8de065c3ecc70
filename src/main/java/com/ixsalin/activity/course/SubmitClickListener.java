/*
 * Validates and submits PrivateCustomSubmitActivity's custom course form when the tv_mobile view
 * is tapped.
 */
package com.ixsalin.activity.course;

import android.view.View;

import com.ixsalin.R;
import com.ixsalin.util.AccountValidator;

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
			// The trimmed mobile input is stored in enteredMobile and checked as a phone number.
			activity.enteredMobile = activity.mobileInput.getText().toString()
					.trim();
			if (!AccountValidator.checkPhone(activity.enteredMobile))
				activity.showToast(activity.getString(R.string.validate_phone_error));
			else {
				// The request is sent only when the phone check passes and buildSubjectIds leaves
				// subjectIds non-empty. Otherwise a toast names the failed check.
				activity.buildSubjectIds();
				if (activity.subjectIds.length() > 0)
					activity.getMemberApplySave();
				else
					activity.showToast(R.string.custom_course_validate_error);
			}
		}
	}
}
