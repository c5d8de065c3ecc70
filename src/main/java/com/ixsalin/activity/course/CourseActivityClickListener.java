/*
 * Routes taps on CourseActivity's views by id. The bottom bar opens the course guide web page, and
 * the tags view opens CourseFilterActivity.
 */
package com.ixsalin.activity.course;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.util.CommonUtils;

class CourseActivityClickListener implements View.OnClickListener {

	final CourseActivity activity;

	CourseActivityClickListener(CourseActivity courseActivity) {
		activity = courseActivity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.course_activity_choose_bottom:
			CommonUtils.gotoWebActivity(activity, activity.getString(R.string.course_guide), AppConstants.web2v6Url);
			break;

		case R.id.course_fragment_tags:
			// The filter screen receives the current grade, phase, open city, campus, season,
			// period, and the filter texts and ids. Its result comes back under request code 2.
			// Other view ids are ignored.
			Intent intent = new Intent(activity,
					CourseFilterActivity.class);
			intent.putExtra(ChooseGradeActivity.GRADE_EXTRA, activity.grade);
			intent.putExtra(ChooseGradeActivity.PHASE_EXTRA, activity.phase);
			intent.putExtra(ChooseSchoolActivity.OPEN_CITY_EXTRA, activity.openCity);
			intent.putExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA, activity.campus);
			intent.putExtra(CourseFilterActivity.courseUserSeasonKey, activity.courseUserSeason);
			intent.putExtra(CourseFilterActivity.coursePeriodKey, activity.period);
			intent.putExtra(CourseFilterActivity.textsKey, activity.filterText);
			intent.putExtra(CourseFilterActivity.idsKey, activity.filterId);
			activity.startActivityForResult(intent, 2);
			break;

		default:
			break;
		}
	}
}
