/*
 * Animates contentView's height from startHeight by heightDelta in proportion to interpolatedTime,
 * so a negative delta collapses it.
 */
package com.ixsalin.activity.mycourse;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandTitleAnimation extends Animation {
    final ExpandTitleClickListener parent;
    final int startHeight;
    final int heightDelta;
    
    ExpandTitleAnimation(ExpandTitleClickListener parent, int startHeight,
            int heightDelta) {
        this.parent = parent;
        this.startHeight = startHeight;
        this.heightDelta = heightDelta;
    }

    @Override
    protected void applyTransformation(float interpolatedTime,
            Transformation t) {
        // Truncated to int: with start 160, delta -100 and interpolatedTime 0.25 the height is
        // 135, ending at 60.
        parent.activity.contentView.setHeight((int) (startHeight + heightDelta
                * interpolatedTime));
    }
}
