/*
 * Describes one tab: a title, indicator and divider colors, and the list of items for its page.
 * ContentPagerAdapter reads the title and that list for each page.
 */
package com.ixsalin.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabInfo {
	private final CharSequence title;
	private List<Object> detailList=new ArrayList<Object>();
    private final int indicatorColor;
    private final int dividerColor;
	public TabInfo(CharSequence title, int indicatorColor, int dividerColor,List<Object> detailList) {
		this.title = title;
		this.detailList = detailList;
		this.indicatorColor = indicatorColor;
		this.dividerColor = dividerColor;
	}
	/**
	 * Package-private, so only classes in this package, such as ContentPagerAdapter, can read the
	 * title.
	 */
	CharSequence getTitle() {
		return title;
	}
	public List<Object> getDetaliList() {
		return detailList;
	}
	public int getDividerColor() {
		return dividerColor;
	}
	public int getIndicatorColor() {
		return indicatorColor;
	}
	public void setDetaliList(List<Object> detailList) {
		this.detailList = detailList;
	}

	
}
