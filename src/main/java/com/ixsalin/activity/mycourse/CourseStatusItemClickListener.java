/*
 * Opens CourseDetailActivity for a tapped enrollment row, passing its CourseDetail and a type
 * extra of 3.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.activity.course.CourseDetailActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.model.EnrollmentDetail;

class CourseStatusItemClickListener implements AdapterView.OnItemClickListener {
    final CourseStatusDetailActivity activity;

    CourseStatusItemClickListener(CourseStatusDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one higher than items indexes, so position 1 maps to items index 0;
        // the cast expects every entry to be an EnrollmentDetail.
        CourseDetail course = ((EnrollmentDetail) activity.items.get(position - 1)).getCourseDetail();
        Intent courseIntent = new Intent(activity, CourseDetailActivity.class);
        courseIntent.putExtra(ChooseSchoolActivity.TYPE_EXTRA, 3);
        courseIntent.putExtra(CourseDetailActivity.courseDetailKey, course);
        activity.startActivity(courseIntent);
    }
}
