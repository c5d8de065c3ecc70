package com.ixsalin.widget.SlidingTabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.util.CommonUtil;
import com.elsavan.app.R;

import java.util.ArrayList;

/**
 * A horizontally scrolling row of tabs bound to a ViewPager. tabTextViews holds one entry per tab,
 * in tab order. The tab at selectedPosition shows selectedTextColor and the others show textColor.
 */
public class CustomSlidingTabLayout extends HorizontalScrollView {

	public CustomSlidingTabLayout(Context context) {
		this(context, null);
	}
	public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Disable the Scroll Bar
		setHorizontalScrollBarEnabled(false);

		// Make sure that the Tab Strips fills this View
		setFillViewport(true);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSlidingTabLayout, 0, 0);

		// shouldExpand, textColor, textSize and boldText are only read when tabs are created, so
		// later setters affect only tabs built after them.
		setShouldExpand(a.getBoolean(R.styleable.CustomSlidingTabLayout_stl_shouldExpand, false));
		textColor = a.getColor(R.styleable.CustomSlidingTabLayout_textColor, Color.BLACK);
		selectedTextColor = a.getColor(R.styleable.CustomSlidingTabLayout_selectedTextColor, Color.RED);

		// The default of 12 is in pixels, because createDefaultTabView applies it with
		// COMPLEX_UNIT_PX.
		textSize = a.getDimensionPixelOffset(R.styleable.CustomSlidingTabLayout_textSize, 12);

		boldText = a.getBoolean(R.styleable.CustomSlidingTabLayout_boldText, false);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// 24dp in pixels: at density 2.0 this is 48.
		scrollOffset = (int) (24 * metrics.density);

		// The strip must exist before the setters below, since each of them forwards to it.
		tabStrip = new SlidingTabStrip(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		int defaultColor=context.getResources().getColor(R.color.page_tab_select);
		int bottomLineColor = a.getColor(R.styleable.CustomSlidingTabLayout_bottomLineColor,defaultColor);
		int indicatorHeight = a.getDimensionPixelOffset(R.styleable.CustomSlidingTabLayout_indicatorHeight, CommonUtil.dip2px(getContext(), 6.0f));
		int bottomHeight = a.getDimensionPixelOffset(R.styleable.CustomSlidingTabLayout_bottomHeight, 0);
		setBottomHeight(bottomHeight);
		setIndicatorHeight(indicatorHeight);
		setBottomLineColor(bottomLineColor);
		// Recycled only after the last attribute read.
		a.recycle();
	}

	/**
	 * Builds one tab per adapter page, all sharing one click listener. viewPager and its adapter
	 * must be non-null.
	 */
	private void populateTabStrip() {
		final PagerAdapter adapter = viewPager.getAdapter();
		final OnClickListener tabClickListener = new TabClickListener(this);

		for (int i = 0; i < adapter.getCount(); i++) {
			View tabView = null;
			TextView tabTitleView = null;

			if (customTabLayoutId != 0) {
				// If there is a custom tab view layout id set, try and inflate it
				tabView = LayoutInflater.from(getContext()).inflate(customTabLayoutId, tabStrip, false);
				// attachToRoot is false because the view is added to the strip at the end of the
				// loop.
				tabTitleView = (TextView) tabView.findViewById(customTabTextId);
			}

			if (tabView == null) {
				tabView = createDefaultTabView(getContext());
			}

			// A default tab is itself a TextView, so it serves as the title.
			if (tabTitleView == null && TextView.class.isInstance(tabView)) {
				tabTitleView = (TextView) tabView;
			}

			if (tabTitleView != null     ) {
				tabTitleView.setText(adapter.getPageTitle(i));
				if(i == 0){
					// Only the first tab starts selected, matching selectedPosition's initial 0.
					tabTitleView.setTextColor(selectedTextColor);
				}
			}

			tabView.setOnClickListener(tabClickListener);

			// Added even when null, so list indices stay equal to tab indices for
			// PageChangeForwarder.
			tabTextViews.add(tabTitleView);

			tabStrip.addView(tabView);
		}
	}

	final void scrollToChild(int position, int offset) {
		int tabCount = tabStrip.getChildCount();
		// Positions outside the strip are ignored.
		if (tabCount == 0 || position < 0 || position >= tabCount) {
			return;
		}

		View selectedChild = tabStrip.getChildAt(position);
		if (selectedChild != null) {
			int scrollAmountX = selectedChild.getLeft() + offset;

			// The first tab at rest scrolls flush to 0. Every other case stays scrollOffset short
			// of the tab's left edge. For example, left 300 with offset 0 and scrollOffset 48
			// gives 252.
			if (position > 0 || offset > 0) {
				// If we're not at the first child and are mid-scroll, make sure we obey the offset
				scrollAmountX -= scrollOffset;
			}

			scrollTo(scrollAmountX, 0);
		}
	}

	/**
	 * @return the {@link TextView} for each tab, allowing the text to be modified.
	 */
	final ArrayList<TextView> getTextViews() {
		// This returns the live list, so changes to it affect the layout.
		return tabTextViews;
	}

	protected TextView createDefaultTabView(Context context) {
		TextView textView = new TextView(context);

		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(textColor);
		textView.setMaxEms(8);
		textView.setSingleLine();
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		if(boldText){
			textView.setTypeface(Typeface.DEFAULT_BOLD);
		}

		// selectableItemBackground requires API 11, so older versions keep no background.
		if (Build.VERSION.SDK_INT >= 11) {
			// If we're running on Honeycomb or newer, then we can use the Theme's
			// selectableItemBackground to ensure that the View has a pressed state
			TypedValue outValue = new TypedValue();
			getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			textView.setBackgroundResource(outValue.resourceId);
		}

		if (Build.VERSION.SDK_INT >= 14) {
			// If we're running on ICS or newer, enable all-caps
			textView.setAllCaps(true);
		}

		// 16dp in pixels on every side: at density 2.0 this is 32.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		textView.setPadding(padding, padding, padding, padding);

		if (shouldExpand) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A width of 0 with weight 1 makes all default tabs share the strip's width equally.
			lp.width = 0;
			lp.weight = 1;
			textView.setLayoutParams(lp);
		}

		return textView;
	}



	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (viewPager != null) {
			// Restores the strip's scroll to the pager's current page once the view is attached.
			scrollToChild(viewPager.getCurrentItem(), 0);
		}
	}

	public void setBottomHeight(int thickLength){
		tabStrip.setBottomBorderThickness(thickLength);

	}

	public void setBottomLineColor(int color){
		tabStrip.setDefaultBottomBorderColor(color);
	}

	/**
	 * Set the {@link TabColorizer} to be used when calculating the color of the indicator and
	 * divider in each tab.
	 */
	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		tabStrip.setCustomTabColorizer(tabColorizer);
	}

	/**
	 * Set the custom layout to be inflated for the tab views.
	 *
	 * @param layoutResId Layout id to be inflated
	 * @param textViewId id of the {@link TextView} in the inflated view
	 */
	public void setCustomTabView(int layoutResId, int textViewId) {
		// Only read by populateTabStrip, so call this before setViewPager. An id of 0 means
		// default tabs are used.
		customTabLayoutId = layoutResId;
		customTabTextId = textViewId;
	}

	public void setDTextColor(int textColor) {
		// Used for new tabs and for un-highlighting in PageChangeForwarder; it does not recolor
		// existing tabs.
		this.textColor = textColor;
	}

	/**
	 * Set the color used for the tab's vertical dividers.
	 */
	public void setDividerColors(int... colors) {
		tabStrip.setDividerColors(colors);
	}

	public void setIndicatorHeight(int indeatorHeight){
		tabStrip.setSelectedIndicatorThickness(indeatorHeight);

	}



	/**
	 * Set the {@link ViewPager.OnPageChangeListener}. When using {@link CustomSlidingTabLayout} you are
	 * required to set any {@link ViewPager.OnPageChangeListener} through this method. This is so
	 * that the layout can update it's scroll position correctly.
	 *
	 * @see ViewPager#setOnPageChangeListener(ViewPager.OnPageChangeListener)
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// PageChangeForwarder passes every pager event to this listener after updating the strip.
		pageChangeListener = listener;
	}

	public void setSTextColor(int selectedTextColor) {
		// It does not recolor the currently selected tab; the new color applies from the next page
		// change.
		this.selectedTextColor = selectedTextColor;
	}

	/**
	 * Set the colors to be used for the underline indicator on the selected tab.
	 */
	public void setSelectedIndicatorColors(int... colors) {
		tabStrip.setSelectedIndicatorColors(colors);
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
	}

	public void setTextSize(int textSize) {
		// In pixels. It only applies to tabs created after this call.
		this.textSize = textSize;
	}


	/**
	 * Set the {@link ViewPager} which this layout should use.
	 *
	 * @param viewPager the ViewPager to link to, or {@code null} to clear any previous link
	 */
	@SuppressWarnings("deprecation")
	public void setViewPager(ViewPager viewPager) {
		// Old tab views are always removed. Passing null leaves the strip empty and unlinked.
		tabStrip.removeAllViews();
		tabTextViews.clear();

		this.viewPager = viewPager;

		if (viewPager != null) {
			// This replaces any listener already set on the pager. Other listeners go through
			// setOnPageChangeListener.
			viewPager.setOnPageChangeListener(new PageChangeForwarder(this));
			populateTabStrip();
		}
	}
	ViewPager viewPager;
	ViewPager.OnPageChangeListener pageChangeListener;

	private final ArrayList<TextView> tabTextViews = new ArrayList<TextView>();
	final SlidingTabStrip tabStrip;

	private int customTabLayoutId;

	private int customTabTextId;

	int textColor = 0;
	int selectedTextColor = 0;
	/**
	 * The index of the tab currently showing selectedTextColor.
	 */
	int selectedPosition = 0;
	private int textSize = 0;
	private boolean boldText = false;

	private int scrollOffset;
	private boolean shouldExpand;
}
