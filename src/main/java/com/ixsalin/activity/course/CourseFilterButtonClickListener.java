/*
 * Opens the two pickers behind the course filter screen. The school picker gets the currently
 * selected campus, and the grade picker gets the current grade and phase. Each picker starts with
 * its own request code, 1 for school and 2 for grade, so the activity's result handling can tell
 * the replies apart. Both pickers are passed type 2.
 */
package com.ixsalin.activity.course;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;

class CourseFilterButtonClickListener implements View.OnClickListener {
    final CourseFilterActivity activity;

    CourseFilterButtonClickListener(CourseFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_filter_class_tv:
                Intent i = new Intent(activity, ChooseSchoolActivity.class);
                i.putExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA, activity.selectedCampus);
                i.putExtra(ChooseSchoolActivity.TYPE_EXTRA, 2);
                activity.startActivityForResult(i, 1);
                break;
            case R.id.grade:
                Intent ii = new Intent(activity, ChooseGradeActivity.class);
                ii.putExtra(ChooseGradeActivity.GRADE_EXTRA, activity.grade);
                ii.putExtra(ChooseGradeActivity.PHASE_EXTRA, activity.phase);
                ii.putExtra(ChooseGradeActivity.TYPE_EXTRA, 2);
                activity.startActivityForResult(ii, 2);
                break;
        }
    }

}
