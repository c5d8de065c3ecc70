/*
 * Animates a view's layout height between zero and a fixed target, growing from zero when
 * expanding and shrinking to zero otherwise, then sets the view GONE once a collapse reaches its
 * end.
 */
package com.ixsalin.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {

	ExpandAnimation(boolean expanding, int targetHeight, View targetView) {
		this.expanding = expanding;
		this.targetHeight = targetHeight;
		this.targetView = targetView;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		int newHeight = 0;
		if (expanding) {
			// For example, a target of 200 at interpolated time 0.25 gives 50 when expanding and
			// 150 when collapsing.
			newHeight = (int) (targetHeight * interpolatedTime);
		} else {
			newHeight = (int) (targetHeight * (1 - interpolatedTime));
		}

		targetView.getLayoutParams().height = newHeight;
		targetView.requestLayout();

		if (interpolatedTime == 1 && !expanding) {
			targetView.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}

	final boolean expanding;
	final int targetHeight;
	final View targetView;
}
