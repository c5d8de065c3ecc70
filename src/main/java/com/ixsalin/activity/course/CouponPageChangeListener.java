package com.ixsalin.activity.course;

import android.support.v4.view.ViewPager;

/**
 * Checks the tab of the page the pager shows.
 */
class CouponPageChangeListener implements ViewPager.OnPageChangeListener {
	final ChooseCouponActivity activity;

	CouponPageChangeListener(ChooseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.couponButtons.get(position).setChecked(true);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
