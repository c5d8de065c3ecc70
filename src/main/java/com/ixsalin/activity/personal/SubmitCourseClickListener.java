/*
 * Handles taps on the submit-course screen. The coupon row opens ChooseCouponActivity with request
 * code 1. The pay button either creates the order or, once the order exists, goes straight to the
 * payment check.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.course.ChooseCouponActivity;

class SubmitCourseClickListener implements View.OnClickListener {

    final SubmitCourseActivity activity;

    SubmitCourseClickListener(SubmitCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_submit_course_coupon_layout:
            {
                Intent intent = new Intent(activity, ChooseCouponActivity.class);
                activity.startActivityForResult(intent, 1);
                break;
            }
            case R.id.activity_submit_course_pay_button:
            {
                // While myOrder is null, saveCourseData creates the order. After
                // SubmitCourseOrderCallback stores it, a later tap reuses its order number instead
                // of creating another order.
                if (activity.myOrder == null) {
                    activity.saveCourseData();
                } else {
                    activity.orderIsPay(activity.myOrder.getOrder().getOrder_number());
                }
                break;
            }
        }
    }
}
