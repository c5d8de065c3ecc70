/*
 * Keeps the coupon screen's radio tabs and view pager in step. The coupon tab shows the right
 * confirm view and pages to index 0. The coupon-code tab hides that view and pages to index 1.
 */
package com.ixsalin.activity.course;

import android.view.View;
import android.widget.RadioGroup;

import com.ixsalin.R;

class CouponTabChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ChooseCouponActivity couponActivity;

	CouponTabChangeListener(ChooseCouponActivity activity) {
		this.couponActivity =  activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.rb_coupon:
				couponActivity.rightConfirmView.setVisibility(View.VISIBLE);
				couponActivity.viewPager.setCurrentItem(0, true);
				break;
			case R.id.rb_coupon_code:
				couponActivity.rightConfirmView.setVisibility(View.GONE);
				couponActivity.viewPager.setCurrentItem(1, true);
				break;
		}
	}
}
