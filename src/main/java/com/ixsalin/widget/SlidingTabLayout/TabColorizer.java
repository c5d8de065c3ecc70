package com.ixsalin.widget.SlidingTabLayout;

/**
 * Supplies per-position indicator and divider colors to the tab strip.
 */
public interface TabColorizer {

	/**
	 * @return return tab divider color for the given position.
	 */
	int getDividerColor(int position);

	/**
	 * @return return tab indicator color for the given position.
	 */
	int getIndicatorColor(int position);

}
