/*
 * When the report text is tapped, passes the bound CourseDetail to
 * TranscriptsActivity.reportClass. The adapter's context must be a TranscriptsActivity, or the
 * cast throws ClassCastException.
 */
package com.ixsalin.activity.personal;

import android.view.View;

import com.ixsalin.activity.evaluation.TranscriptsActivity;
import com.ixsalin.model.CourseDetail;

class CourseReportClickListener implements View.OnClickListener {
    final CourseListAdapter adapter;
    final CourseDetail item;

    CourseReportClickListener(CourseListAdapter adapter, CourseDetail item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TranscriptsActivity activity = (TranscriptsActivity) adapter.context;
        activity.reportClass(item);
    }
}
