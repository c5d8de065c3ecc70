package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.course.CourseActivity;

/**
 * Routes clicks on the menu views to course status details and on the logout view to the course
 * list.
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
		case R.id.logout_id:
			intent = new Intent(activity, CourseActivity.class);
			activity.startActivity(intent);
			// Finishing after the start means back does not return to this screen.
			activity.finish();
			break;
		case R.id.menu_one_id:
			intent = new Intent(activity, CourseStatusDetailActivity.class);
			// Menu one passes status 1 and menu two passes 3.
			intent.putExtra("course_status", 1);
			activity.startActivity(intent);
			break;
		case R.id.menu_two_id:
			intent = new Intent(activity, CourseStatusDetailActivity.class);
			intent.putExtra("course_status", 3);
			activity.startActivity(intent);
			break;
		}
	}
}
