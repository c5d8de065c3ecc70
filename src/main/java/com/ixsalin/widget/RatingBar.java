package com.ixsalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五颗星的评分条，星星是它的子视图；editable时点击星星改变评分并通知ratingChangeListener。
 */
public class RatingBar extends LinearLayout {

	private static final int STAR_COUNT = 5;
	boolean editable;
	OnRatingChangeListener ratingChangeListener;

	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		View.OnClickListener starClickListener = new StarClickListener(this);
		for (int i = 0; i < STAR_COUNT; i++) {
			ImageView star = new ImageView(context);
			star.setImageResource(android.R.drawable.star_big_off);
			star.setOnClickListener(starClickListener);
			addView(star);
		}
	}

	/**
	 * 点亮前rating颗星（四舍五入），超出范围的值按0或5颗算
	 */
	public void setStar(float rating) {
		int lit = Math.round(rating);
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(
					i < lit ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
		}
	}
}
