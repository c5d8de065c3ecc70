/*
 * Opens ProcessCourseDetail for a tapped enrollment in EnrollmentListFragment, first saving its
 * class id as the shared value class_id.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.EnrollmentDetail;

class MyCourseItemClickListener2 implements AdapterView.OnItemClickListener {
    final EnrollmentListFragment fragment;

    MyCourseItemClickListener2(EnrollmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent;
        // Positions count one row ahead of the data, so tapping position 1 reads items index 0.
        EnrollmentDetail temp = (EnrollmentDetail) fragment.items.get(position - 1);
        if (temp != null && temp.getCourseClasses() != null
                && temp.getCourseClasses().getClass_id() != null) {
            // When the entry has no class id, courseName keeps its earlier value and that older id
            // is saved again.
            fragment.courseName = temp.getCourseClasses().getClass_id();
        }
        fragment.app
                .setShareValues("class_id", fragment.courseName);
        intent = new Intent(fragment.getActivity(),
                ProcessCourseDetail.class);
        intent.putExtra(
                "course_detail",
                temp.getCourseDetail());
        fragment.startActivity(intent);

    }
}
