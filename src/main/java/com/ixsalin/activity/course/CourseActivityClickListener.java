package com.ixsalin.activity.course;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.util.CommonUtils;

/**
 * Handles the help and filter buttons of the course screen.
 */
class CourseActivityClickListener implements View.OnClickListener {

	final CourseActivity activity;

	CourseActivityClickListener(CourseActivity courseActivity) {
		activity = courseActivity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.help_center:
			CommonUtils.gotoWebActivity(activity, activity.getString(R.string.course_guide), AppConstants.web2v6Url);
			break;

		case R.id.filter:
			// The filter screen gets the current grade, phase, city, campus, season, period and
			// filter state, and returns with request code 2.
			Intent intent = new Intent(activity,
					CourseFilterActivity.class);
			intent.putExtra(ChooseGradeActivity.extraGrade, activity.grade);
			intent.putExtra(ChooseGradeActivity.extraPhase, activity.phase);
			intent.putExtra(ChooseSchoolActivity.extraOpenCity, activity.openCity);
			intent.putExtra(ChooseSchoolActivity.extraCampus, activity.campus);
			intent.putExtra(CourseFilterActivity.extraCourseUserSeason, activity.courseUserSeason);
			intent.putExtra(CourseFilterActivity.extraPeriod, activity.period);
			intent.putExtra(CourseFilterActivity.extraFilterText, activity.filterText);
			intent.putExtra(CourseFilterActivity.extraFilterSelection, activity.filterSelection);
			activity.startActivityForResult(intent, 2);
			break;

		default:
			break;
		}
	}
}
