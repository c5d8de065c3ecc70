/*
 * Routes clicks on MainActivityNew's navigation layouts, matched by view id, to the course, parent
 * channel, coming-soon and personal activities.
 */
package com.ixsalin.activity.main;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.course.CourseActivity;
import com.ixsalin.activity.parent.ParentChannelActivity;
import com.ixsalin.activity.personal.PersonalActivity;

class NavClickListener implements View.OnClickListener {

	final MainActivityNew activity;

	NavClickListener(MainActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each matched id starts a fresh Intent for its activity. A view with any other id falls
		// to the default branch and starts nothing, so a new navigation entry needs its own case
		// here.
		switch (v.getId()) {
			case R.id.courseLayout :
				intent = new Intent(activity, CourseActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.parentLayout :
				intent = new Intent(activity, ParentChannelActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.moreLayout :
				intent = new Intent(activity, ComingsoonActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.personalLayout :
				intent = new Intent(activity, PersonalActivity.class);
				activity.startActivity(intent);
				break;
			default :
				break;
		}
	}
}
