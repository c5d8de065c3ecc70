/*
 * Tab click handler that finds the clicked view's index in the tab strip by identity and selects
 * that page in the ViewPager; a view not found in the strip changes nothing.
 */
package com.ixsalin.widget.SlidingTabLayout;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final CustomSlidingTabLayout layout;

	TabClickListener(CustomSlidingTabLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < layout.tabStrip.getChildCount(); i++) {
			if (v == layout.tabStrip.getChildAt(i)) {
				layout.viewPager.setCurrentItem(i);

				break;
			}
		}
	}
}
