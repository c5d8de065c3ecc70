/*
 * Opens MyCourseDetailActivity for a tapped enrollment, passing its course detail as
 * "course_detail" after storing the class id as the shared "class_id" value.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.EnrollmentDetail;

class MyCourseTwoItemClickListener implements AdapterView.OnItemClickListener {
	final MyCourseTwoActivity activity;

	MyCourseTwoItemClickListener(MyCourseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 减去pull big list view 的头部偏移
		if (position < 2) {
			return;
		}
		// The list has two header rows, so position 2 maps to courseList index 0; for example,
		// position 4 reads index 2. Lower positions return before this line.
		EnrollmentDetail enrollmentDetail = (EnrollmentDetail) activity.courseList.get(position
				- 2);
		// Without a class id, the previous courseName is stored again.
		if (enrollmentDetail != null
				&& enrollmentDetail.getCourseClasses() != null
				&& enrollmentDetail.getCourseClasses().getClass_id() != null) {
			activity.courseName = enrollmentDetail.getCourseClasses()
					.getClass_id();
		}
		// The value is stored before the activity starts, so the detail screen can read the class
		// id.
		activity.app.setShareValues("class_id", activity.courseName);
		Intent intent = new Intent(activity, MyCourseDetailActivity.class);
		intent.putExtra("course_detail", enrollmentDetail.getCourseDetail());
		activity.startActivity(intent);
	}
}
