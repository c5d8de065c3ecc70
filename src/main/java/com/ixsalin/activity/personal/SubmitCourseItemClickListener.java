/*
 * When a listed course is tapped, opens CourseDetailActivity for that course, passing type 3 and
 * the CourseDetail taken from the activity's items at the tapped position.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.activity.course.CourseDetailActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.model.CourseDetail;

class SubmitCourseItemClickListener implements AdapterView.OnItemClickListener {

    final SubmitCourseActivity activity;

    SubmitCourseItemClickListener(SubmitCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        // Type 3 is passed under the key constant defined on ChooseSchoolActivity.
        intent.putExtra(ChooseSchoolActivity.TYPE_EXTRA, 3);
        // The item is cast to CourseDetail, so items must hold CourseDetail entries at every
        // clickable position.
        intent.putExtra(CourseDetailActivity.courseDetailKey, (CourseDetail) activity.items.get(position));
        activity.startActivity(intent);
    }
}
