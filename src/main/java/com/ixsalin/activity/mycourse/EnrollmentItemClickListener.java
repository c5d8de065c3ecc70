/*
 * Opens CourseDetailActivity for a tapped enrollment in EnrollmentListFragment2, sending a type
 * extra of 2 and that row's CourseDetail.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.activity.course.CourseDetailActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.model.EnrollmentDetail;

class EnrollmentItemClickListener implements AdapterView.OnItemClickListener {
    final EnrollmentListFragment2 fragment;

    EnrollmentItemClickListener(EnrollmentListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(),
                CourseDetailActivity.class);
        intent.putExtra(ChooseSchoolActivity.TYPE_EXTRA, 2);
        // Subtracting 1 maps the list position to dataList, whose first element sits at position
        // 1; the cast expects each entry to be an EnrollmentDetail.
        intent.putExtra(CourseDetailActivity.courseDetailKey,
                ((EnrollmentDetail) fragment.dataList.get(position - 1)).getCourseDetail());
        fragment.startActivity(intent);
    }
}
