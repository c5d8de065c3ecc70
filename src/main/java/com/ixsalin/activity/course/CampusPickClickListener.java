/*
 * Opens the campus picker from the private-custom page. A click on the campus text view starts
 * ChooseSchoolActivity for a result, passing the page's current campus detail and a type value of
 * 2.
 */
package com.ixsalin.activity.course;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.login.ChooseSchoolActivity;

class CampusPickClickListener implements View.OnClickListener {
    final InputPrivateCustomActivity activity;

    CampusPickClickListener(InputPrivateCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.private_order_class_tv:
                {
                    Intent intent = new Intent(activity, ChooseSchoolActivity.class);
                    intent.putExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA, activity.campusInfo);
                    intent.putExtra(ChooseSchoolActivity.TYPE_EXTRA, 2);
                    // Request code 1 must match the case that
                    // InputPrivateCustomActivity.onActivityResult handles, or the picked campus is
                    // dropped.
                    activity.startActivityForResult(intent, 1);
                    break;
                }
        }
    }
}
