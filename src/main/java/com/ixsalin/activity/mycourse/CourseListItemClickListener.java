/*
 * Opens CourseDetailActivity for the tapped course in a CourseListFragment, passing type 2 under
 * ChooseSchoolActivity.TYPE_EXTRA and the entry's course detail.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.activity.course.CourseDetailActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.model.EnrollmentDetail;

class CourseListItemClickListener implements AdapterView.OnItemClickListener {
    final CourseListFragment fragment;

    CourseListItemClickListener(CourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(fragment.getActivity(),
                CourseDetailActivity.class);
        intent.putExtra(ChooseSchoolActivity.TYPE_EXTRA, 2);
        intent.putExtra(CourseDetailActivity.courseDetailKey,
                ((EnrollmentDetail) fragment.dataList.get(position - 1)).getCourseDetail());
        fragment.startActivity(intent);
    }
}
