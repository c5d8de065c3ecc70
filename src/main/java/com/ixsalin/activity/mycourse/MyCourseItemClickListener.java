/*
 * Opens ProcessCourseDetail for a tapped enrollment after storing its class id as the shared value
 * "class_id".
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.EnrollmentDetail;

class MyCourseItemClickListener implements AdapterView.OnItemClickListener {

	final MyCourseActivity activity;
	MyCourseItemClickListener(MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// No header offset is subtracted, so the list position is used directly as the courseList
		// index.
		EnrollmentDetail enrollmentDetail = (EnrollmentDetail) activity.courseList.get(position);
		if(enrollmentDetail != null && enrollmentDetail.getCourseClasses() != null
				&& enrollmentDetail.getCourseClasses().getClass_id() != null){
			activity.courseName = enrollmentDetail.getCourseClasses().getClass_id();
		}
		// If the enrollment has no class id, courseName keeps its earlier value, and that value is
		// what gets stored.
		activity.app.setShareValues("class_id", activity.courseName);
		Intent intent = new Intent(activity, ProcessCourseDetail.class);
		intent.putExtra("course_detail", enrollmentDetail.getCourseDetail());
		activity.startActivity(intent); 
	}
}
