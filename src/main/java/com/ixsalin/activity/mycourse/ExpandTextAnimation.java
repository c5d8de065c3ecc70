/*
 * Animates descriptionView's height linearly from startHeight by heightDelta as the animation
 * runs; a negative delta shrinks the view.
 */
package com.ixsalin.activity.mycourse;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandTextAnimation extends Animation {
    final ExpandTextClickListener parent;
    final int startHeight;
    final int heightDelta;
    
    ExpandTextAnimation(ExpandTextClickListener parent, int startHeight,
            int heightDelta) {
        this.parent = parent;
        this.startHeight = startHeight;
        this.heightDelta = heightDelta;
    }

    @Override
    protected void applyTransformation(float interpolatedTime,
            Transformation t) {
        // The cast truncates: with start 60, delta 100 and interpolatedTime 0.5 the height is 110,
        // and at 1.0 it reaches 160.
        parent.activity.descriptionView.setHeight((int) (startHeight + heightDelta
                * interpolatedTime));
    }
}
