package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.course.CourseActivity;

/**
 * Routes clicks on the enroll views to the course list or to course status details.
 */
class MyCourseTwoClickListener implements View.OnClickListener {

	final MyCourseTwoActivity activity;

	MyCourseTwoClickListener(MyCourseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.enroll_bottom_text:
			intent = new Intent(activity, CourseActivity.class);
			activity.startActivity(intent);
			// Finishing after the start means back does not return to this screen.
			activity.finish();
			break;
		case R.id.enroll_top_layout:
			intent = new Intent(activity, CourseStatusDetailActivity.class);
			// The top layout passes status 1 and the enroll layout passes 3.
			intent.putExtra("course_status", 1);
			activity.startActivity(intent);
			break;
		case R.id.enroll_layout:
			intent = new Intent(activity, CourseStatusDetailActivity.class);
			intent.putExtra("course_status", 3);
			activity.startActivity(intent);
			break;
		}
	}
}
