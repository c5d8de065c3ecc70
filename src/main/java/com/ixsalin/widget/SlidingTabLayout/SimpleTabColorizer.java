/*
 * TabColorizer backed by two color arrays that repeat by position: with three indicator colors,
 * position 4 uses index 4 % 3 = 1. Both arrays must be set and non-empty before any lookup.
 */
package com.ixsalin.widget.SlidingTabLayout;

class SimpleTabColorizer implements TabColorizer {
	private int[] indicatorColors;
	private int[] dividerColors;

	void setIndicatorColors(int... colors) {
		indicatorColors = colors;
	}

	void setDividerColors(int... colors) {
		dividerColors = colors;
	}

	@Override
	public final int getIndicatorColor(int position) {
		return indicatorColors[position % indicatorColors.length];
	}

	@Override
	public final int getDividerColor(int position) {
		return dividerColors[position % dividerColors.length];
	}
}
