package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;

/**
 * Both name3 and enroll3 open MoreCouseActivity; clicks on other views do nothing.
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
		case R.id.name3:
		case R.id.enroll3:{
			intent = new Intent(activity,MoreCouseActivity.class);
			activity.startActivity(intent);
			break;
		}
		}
	}
}
