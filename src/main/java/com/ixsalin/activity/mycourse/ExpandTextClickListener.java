/*
 * Each click toggles CurriculumDetailActivity's description between its full text height and
 * maxLines lines. It also swaps the title's trailing icon and animates the height change over 200
 * ms with ExpandTextAnimation.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;

class ExpandTextClickListener implements OnClickListener {
    /**
     * Starts false, so the first click expands.
     */
    boolean expanded;
    final CurriculumDetailActivity activity;
    
    ExpandTextClickListener(CurriculumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Stopping any running animation first makes the height read next the one currently on
        // screen.
        activity.descriptionView.clearAnimation();
        int originalHeight = activity.descriptionView.getHeight();
        // The target is line height times the full line count when expanding, or times maxLines
        // when collapsing, minus the current height. With line height 20, 8 lines, maxLines 3 and
        // height 60, expanding gives +100, and collapsing from 160 gives -100.
        int deltaHeight = expanded ? activity.descriptionView.getLineHeight()
                * activity.descriptionView.getLineCount() - originalHeight
                : activity.descriptionView.getLineHeight()
                        * activity.maxLines - originalHeight;
        if(expanded){
        	activity.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.expandedIcon, null);
        } else {
        	activity.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.collapsedIcon, null);
        }
        Animation a = new ExpandTextAnimation(this, originalHeight, deltaHeight);
        a.setDuration(200);
        activity.descriptionView.startAnimation(a);
    }
}
