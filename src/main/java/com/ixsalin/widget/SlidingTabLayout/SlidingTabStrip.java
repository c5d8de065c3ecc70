package com.ixsalin.widget.SlidingTabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * CustomSlidingTabLayout里放标签的横条：画底线、标签间的分隔线和选中标签下的指示条。
 * 颜色来自customTabColorizer，未设置时用defaultTabColorizer。
 */
class SlidingTabStrip extends LinearLayout {

	private final Paint bottomBorderPaint = new Paint();
	private final Paint indicatorPaint = new Paint();
	private final Paint dividerPaint = new Paint();
	private final float density;
	private int bottomBorderThickness;
	private int selectedIndicatorThickness;
	private int selectedPosition;
	private float selectionOffset;
	private TabColorizer customTabColorizer;
	private final SimpleTabColorizer defaultTabColorizer = new SimpleTabColorizer();

	SlidingTabStrip(Context context) {
		super(context);
		setWillNotDraw(false);
		density = getResources().getDisplayMetrics().density;
		dividerPaint.setStrokeWidth(density);
		defaultTabColorizer.setIndicatorColors(0xFF33B5E5);
		defaultTabColorizer.setDividerColors(0x20000000);
	}

	void setBottomBorderThickness(int thickness) {
		bottomBorderThickness = thickness;
		invalidate();
	}

	void setDefaultBottomBorderColor(int color) {
		bottomBorderPaint.setColor(color);
		invalidate();
	}

	void setSelectedIndicatorThickness(int thickness) {
		selectedIndicatorThickness = thickness;
		invalidate();
	}

	void setCustomTabColorizer(TabColorizer customTabColorizer) {
		this.customTabColorizer = customTabColorizer;
		invalidate();
	}

	void setSelectedIndicatorColors(int... colors) {
		// Make sure that the custom colorizer is removed
		customTabColorizer = null;
		defaultTabColorizer.setIndicatorColors(colors);
		invalidate();
	}

	void setDividerColors(int... colors) {
		customTabColorizer = null;
		defaultTabColorizer.setDividerColors(colors);
		invalidate();
	}

	/**
	 * 指示条停在position标签下，再向下一个标签移动offset（0到1）
	 */
	void moveIndicator(int position, float offset) {
		selectedPosition = position;
		selectionOffset = offset;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getHeight();
		int childCount = getChildCount();
		TabColorizer colorizer = customTabColorizer != null ? customTabColorizer : defaultTabColorizer;

		if (childCount > 0 && selectedPosition < childCount) {
			View selectedTitle = getChildAt(selectedPosition);
			float left = selectedTitle.getLeft();
			float right = selectedTitle.getRight();
			if (selectionOffset > 0f && selectedPosition < childCount - 1) {
				// 滑动中：指示条向下一个标签过渡
				View nextTitle = getChildAt(selectedPosition + 1);
				left = selectionOffset * nextTitle.getLeft() + (1f - selectionOffset) * left;
				right = selectionOffset * nextTitle.getRight() + (1f - selectionOffset) * right;
			}
			indicatorPaint.setColor(colorizer.getIndicatorColor(selectedPosition));
			canvas.drawRect(left, height - selectedIndicatorThickness, right, height, indicatorPaint);
		}

		canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

		int dividerTop = height / 4;
		for (int i = 0; i < childCount - 1; i++) {
			View child = getChildAt(i);
			dividerPaint.setColor(colorizer.getDividerColor(i));
			canvas.drawLine(child.getRight(), dividerTop, child.getRight(), height - dividerTop, dividerPaint);
		}
	}
}
