/*
 * Opens CurriculumDetailActivity for a tapped curriculum row, passing the course name as "title"
 * and the course id as "course_id".
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.OtherCourseDetail;

class CurriculumItemClickListener implements AdapterView.OnItemClickListener {

	final MyCourseDetailActivity activity;
	CurriculumItemClickListener(MyCourseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 减去pull big list view 的头部偏移
		if (position < 2) {
			return;
		}
		// Position 2 is the first data row, so position 5 reads courseList index 3.
		OtherCourseDetail courseDetail = (OtherCourseDetail) activity.courseList.get(position - 2);
		Intent intent = new Intent(activity, CurriculumDetailActivity.class);
		intent.putExtra("title", courseDetail.getOtherCourse().getCourse_name());
		intent.putExtra("course_id", courseDetail.getOtherCourse().getCourse_id());
		activity.startActivity(intent);
	}
}
