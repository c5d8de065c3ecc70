package com.ixsalin.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * 指示器淡出动画结束后隐藏指示器
 */
class IndicatorFadeListener implements Animation.AnimationListener {

	final CircleFlowIndicator indicator;

	IndicatorFadeListener(CircleFlowIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		indicator.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
