/*
 * Confirms the campus choice on ChooseSchoolActivity, and needs a campusDetail that holds a
 * campus. For type 1 or 3 it saves through setCampusData. For any other type it returns the open
 * city and campus detail in an Intent with RESULT_OK and closes. With no choice made, it asks the
 * user to pick a school.
 */
package com.ixsalin.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixsalin.R;

class SchoolConfirmListener implements OnClickListener {
	final ChooseSchoolActivity activity;

	SchoolConfirmListener(ChooseSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.campusDetail != null && activity.campusDetail.getCampus() != null) {
			if (activity.type == 1 | activity.type == 3) {
				activity.setCampusData();
			} else {
				Intent i = new Intent();
				i.putExtra(ChooseSchoolActivity.OPEN_CITY_EXTRA, activity.openCity);
				i.putExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA, activity.campusDetail);
				activity.setResult(Activity.RESULT_OK, i);
				activity.finish();
			}
		} else {
			activity.showToast(R.string.please_select_school);
		}
	}
}
