/*
 * Opens PrivateCustomSubmitActivity for the tapped application. It passes the title, the
 * application id, the open city id and the campus id of its detail record under the plain string
 * keys title, courseApply_id, openCity_id and campus_id.
 */
package com.ixsalin.activity.course;

import android.content.Intent;
import android.view.View;

import com.ixsalin.model.CourseApply2;
import com.ixsalin.model.CourseApplyDetail;

class CourseApplyClickListener implements View.OnClickListener {
	
	final CourseApplyAdapter adapter;
	final CourseApply2 apply;
	final CourseApplyDetail item;

		CourseApplyClickListener(CourseApplyAdapter adapter,
				CourseApply2 apply, CourseApplyDetail item) {
			this.adapter = adapter;
			this.apply = apply;
			this.item = item;
		}

		@Override
		public void onClick(View view) {
			Intent intent = new Intent(adapter.context,
					PrivateCustomSubmitActivity.class);
			intent.putExtra("title", apply.getTitle());
			intent.putExtra("courseApply_id", apply.getId());
			intent.putExtra("campus_id", item.getCampus().getId());
			intent.putExtra("openCity_id", apply.getOpenCity_id());
			adapter.context.startActivity(intent);
		}
	}
