/*
 * Supplies the tab strip's indicator and divider colours from the TabInfo at the same position in
 * IfyServiceActivity.fragmentList, so each position must be inside that list.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.widget.SlidingTabLayout.TabColorizer;

class TabColorProvider implements TabColorizer {
	final IfyServiceActivity activity;
	TabColorProvider(IfyServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getIndicatorColor(int position) {
		return activity.fragmentList.get(position).getIndicatorColor();
	}

	@Override
	public int getDividerColor(int position) {
		return activity.fragmentList.get(position).getDividerColor();
	}
}
