/*
 * Page listener that CustomSlidingTabLayout installs on its ViewPager to keep the tab strip in
 * step. It moves the indicator and scrolls the strip as pages move, and recolours the selected tab
 * title. It then passes each event on to the layout's own pageChangeListener, if one is set.
 */
package com.ixsalin.widget.SlidingTabLayout;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageChangeForwarder implements ViewPager.OnPageChangeListener {

	/**
	 * Holds the last scroll state reported by the pager; onPageSelected reads it to tell an idle
	 * selection from one reached by dragging or settling.
	 */
	private int scrollState;
	final CustomSlidingTabLayout layout;

	PageChangeForwarder(CustomSlidingTabLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;
		if (layout.pageChangeListener != null) {
			layout.pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int	positionOffsetPixels) {
		int tabCount = layout.tabStrip.getChildCount();
		if ((tabCount == 0) || (position < 0) || (position >= tabCount)) {
			// No tabs in the strip, or we've been dragged off the end
			return;
		}
		layout.tabStrip.moveIndicator(position, positionOffset);
		View selectedTitle = layout.tabStrip.getChildAt(position);
		// The strip is scrolled by the share of the current tab already passed: at positionOffset
		// 0.5 with a 200 px tab, extraOffset is 100.
		int extraOffset = (selectedTitle != null)? (int) (positionOffset * selectedTitle.getWidth()) : 0;
		layout.scrollToChild(position, extraOffset);

		if (layout.pageChangeListener != null) {
			layout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The indicator is moved here only when the pager is idle; during a drag or settle,
		// onPageScrolled already moves it.
		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
			layout.tabStrip.moveIndicator(position,0f);
			layout.scrollToChild(position, 0);
		}
		// The previous tab's title is reset to textColor before the new one is coloured.
		// selectedPosition starts at 0, matching the first tab, which populateTabStrip colours as
		// selected.
		layout.getTextViews().get(layout.selectedPosition).setTextColor(layout.textColor);
		layout.getTextViews().get(position).setTextColor(layout.selectedTextColor);
		layout.selectedPosition = position;
		if (layout.pageChangeListener != null) {
			layout.pageChangeListener.onPageSelected(position);
		}
	}

}
