package com.ixsalin.activity.mycourse;

import android.support.v4.view.ViewPager;

/**
 * Checks the tab button of the page the pager settles on.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final MoreCouseActivity activity;
	TabPageChangeListener(MoreCouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabButtons.get(position).setChecked(true);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
