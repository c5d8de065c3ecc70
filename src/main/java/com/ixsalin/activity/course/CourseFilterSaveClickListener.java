/*
 * Closes the filter screen with its choices when save is tapped. When collectSelection returns
 * false, nothing happens and the screen stays open. Otherwise grade, phase, city, campus, season,
 * period and the joined subject ids and texts go into the result intent under keys defined by the
 * picker and filter activities. RESULT_OK is set before finish so the caller receives them.
 */
package com.ixsalin.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;

class CourseFilterSaveClickListener implements View.OnClickListener {
    final CourseFilterActivity activity;

    CourseFilterSaveClickListener(CourseFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.collectSelection() == true) {
            Intent i = new Intent();
            i.putExtra(ChooseGradeActivity.GRADE_EXTRA, activity.grade);
            i.putExtra(ChooseGradeActivity.PHASE_EXTRA, activity.phase);
            i.putExtra(ChooseSchoolActivity.OPEN_CITY_EXTRA, activity.openCity);
            i.putExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA, activity.campus);
            i.putExtra(CourseFilterActivity.courseUserSeasonKey, activity.selectedSeason);
            i.putExtra(CourseFilterActivity.coursePeriodKey, activity.selectedPeriod);
            i.putExtra(CourseFilterActivity.idsKey, activity.idsString);
            i.putExtra(CourseFilterActivity.textsKey, activity.textsString);
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }

}
