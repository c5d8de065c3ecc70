/*
 * Flips one course's flag in the adapter's selectedStates map, keyed by course id, then asks the
 * hosting CourseActivity to re-check through isChooseParentData. The adapter's context has to be a
 * CourseActivity for the cast to succeed.
 */
package com.ixsalin.activity.course;

import android.view.View;

import com.ixsalin.model.CourseDetail;

class CourseCheckListener implements View.OnClickListener {
	final CourseListAdapter holder;
	final CourseDetail course;
	CourseCheckListener(CourseListAdapter  holder,  CourseDetail course){
		this.holder = holder;
		this.course = course;
	}
	@Override
	public void onClick(View v) {
		int id = course.getCourse().getId();
		if((Boolean) holder.selectedStates.get(id))
			holder.selectedStates.put(id,false);
		else
			holder.selectedStates.put(id,true);

		((CourseActivity) holder.context).isChooseParentData();
		
	}
}
