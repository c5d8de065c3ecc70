/*
 * Opens CurriculumDetailActivity for a tapped curriculum row, passing the course name as title and
 * the course id as course_id.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.OtherCourseDetail;

class CurriculumItemClickListener2 implements AdapterView.OnItemClickListener {
    final CurriculumActivity activity;

    CurriculumItemClickListener2(CurriculumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is one ahead of the items index, so position 1 reads the first item.
        OtherCourseDetail detail = (OtherCourseDetail) activity.items.get(position - 1);
        Intent detailIntent = new Intent(activity, CurriculumDetailActivity.class);
        detailIntent.putExtra("title", detail.getOtherCourse().getCourse_name());
        detailIntent.putExtra("course_id", detail.getOtherCourse().getCourse_id());
        activity.startActivity(detailIntent);
    }
}
