/*
 * Opens CurriculumActivity from ProcessCourseDetail with no extras, whichever view was clicked.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;

class CurriculumClickListener implements View.OnClickListener {
    final ProcessCourseDetail activity;

    CurriculumClickListener(ProcessCourseDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.startActivity(new Intent(activity,
                CurriculumActivity.class));
    }
}
