package com.ixsalin.activity.parent;

import android.support.v4.view.ViewPager;

/**
 * Checks the tab of the page the pager shows.
 */
class ListRefreshListener implements ViewPager.OnPageChangeListener {
	final ParentChannelActivity activity;

	ListRefreshListener(ParentChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabButtons.get(position).setChecked(true);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
