package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;

/**
 * Both the bottom bar and the empty-course tip open MoreCouseActivity; clicks on other views do
 * nothing.
 */
class MyCourseClickListener implements View.OnClickListener {

	final MyCourseActivity activity;
	MyCourseClickListener(MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.bottom_layout:
		case R.id.empty_course_tip:{
			intent = new Intent(activity,MoreCouseActivity.class);
			activity.startActivity(intent);
			break;
		}
		}
	}
}
