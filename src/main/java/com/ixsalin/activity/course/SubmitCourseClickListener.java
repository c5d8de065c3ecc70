/*
 * When CourseActivity's selection passes validateSelection, wraps selectedCourses in a
 * CourseDetailList. It then opens SubmitCourseActivity with type 1 and request code 3.
 */
package com.ixsalin.activity.course;

import android.content.Intent;
import android.view.View;

import com.ixsalin.activity.personal.SubmitCourseActivity;
import com.ixsalin.model.CourseDetailList;

class SubmitCourseClickListener implements View.OnClickListener {
	
	final CourseActivity activity;

	SubmitCourseClickListener(CourseActivity courseActivity) {
		activity = courseActivity;
	}

	public void onClick(View view) {
		if (activity.validateSelection()) {
			Intent intent = new Intent(activity, SubmitCourseActivity.class);
			CourseDetailList courseList = new CourseDetailList();
			courseList.setCourseDetails(activity.selectedCourses);
			intent.putExtra(CourseActivity.extraCourseList, courseList);
			intent.putExtra(SubmitCourseActivity.typeExtraKey, 1);
			activity.startActivityForResult(intent, 3);
		}
	}
}
