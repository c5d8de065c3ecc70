/*
 * Handles taps on the course detail screen, choosing the action by the tapped view's id. The
 * report-class row flips the activity's showTag flag and closes the screen, returning the new
 * value. The online icon opens a web page, and the contact row dials the campus telephone. All
 * state it reads or writes lives on the CourseDetailActivity passed in, so it belongs only on that
 * activity's views.
 */
package com.ixsalin.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Campus;
import com.ixsalin.util.CommonUtils;

class CourseDetailClickListener implements View.OnClickListener{
    final CourseDetailActivity activity;
    
    CourseDetailClickListener(CourseDetailActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_detail_reportclass_layout:
                // The flag is toggled rather than set, so the caller receives the opposite of the
                // value the screen held: a true showTag comes back as false under extraIsChoose.
                if (activity.showTag == true) {
                    activity.showTag = false;
                } else {
                    activity.showTag = true;
                }
                Intent intent = new Intent();
                intent.putExtra(CourseActivity.extraIsChoose, activity.showTag);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case R.id.online_icon:
                CommonUtils.gotoWebActivity(activity,
                        activity.getString(R.string.article_detail_book_url),
                        AppConstants.shiyanUrl);
                break;
            case R.id.contact_layout:
                // courseData is read without a null check, so it must be loaded before the contact
                // row can be tapped.
                Campus campus = activity.courseData.getCampus();
                // When there is no campus or no phone number, the tap does nothing and gives no
                // message.
                if (campus != null && campus.getTelephone() != null) {
                    Intent itt = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + campus.getTelephone()));
                    activity.startActivity(itt);
                }
                break;
        }
    }

}
