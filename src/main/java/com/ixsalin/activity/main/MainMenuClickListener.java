/*
 * Routes taps on MainActivity's menu items to their screens. Each id starts one activity and
 * leaves MainActivity open underneath. Unknown ids do nothing.
 */
package com.ixsalin.activity.main;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.course.CourseActivity;
import com.ixsalin.activity.evaluation.EvaluationUserActivity;
import com.ixsalin.activity.mycourse.MyCourseTwoActivity;
import com.ixsalin.activity.myhomework.MyHomeWork;
import com.ixsalin.activity.parent.ParentChannelActivity;
import com.ixsalin.activity.personal.PersonalActivity;

class MainMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.menu_course:
                intent = new Intent(activity, CourseActivity.class);
                activity.startActivity(intent);
                break;

            case R.id.menu_schedule:
                 intent = new Intent(activity, MyCourseTwoActivity.class);
                activity.startActivity(intent);
                break;

            case R.id.menu_service:
                intent = new Intent(activity, EvaluationUserActivity.class);
                activity.startActivity(intent);
                break;

            // Both the profile menu item and the personal header open the same PersonalActivity.
            case R.id.menu_profile:  //"个人中心"
                intent = new Intent(activity, PersonalActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.personalHeadLayout:  //"个人中心"
                intent = new Intent(activity, PersonalActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.menu_home:  //"进入家长频道"
                intent = new Intent(activity, ParentChannelActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.menu_notice:
                intent = new Intent(activity, MyHomeWork.class);
                activity.startActivity(intent);
                break;

            default:
                break;
        }

    }
}
