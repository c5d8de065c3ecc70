/*
 * Opens CourseDetailActivity with request code 1 for a tapped course in CourseActivity's visible
 * list.
 */
package com.ixsalin.activity.course;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.CourseDetail;

import java.io.Serializable;

class CourseItemClickListener implements AdapterView.OnItemClickListener {
	
	final CourseActivity activity;

	CourseItemClickListener(CourseActivity courseActivity) {
		activity = courseActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions at or past the end of visibleCourses are ignored.
		if (position < activity.visibleCourses.size()) {
			// clickedCourse is stored on the activity before launching. The extraIsChoose value is
			// looked up in checkedStates by that course's id.
			activity.clickedCourse = ((CourseDetail) activity.visibleCourses
					.get(position)).getCourse();
			Intent intent = new Intent(activity, CourseDetailActivity.class);
			intent.putExtra(CourseActivity.extraIsChoose,
					(Serializable) activity.checkedStates.get(Integer.valueOf(activity.clickedCourse.getId())));
			intent.putExtra(CourseDetailActivity.courseDetailKey,
					(Serializable) activity.visibleCourses.get(position));
			activity.startActivityForResult(intent, 1);
		}
	}
}
