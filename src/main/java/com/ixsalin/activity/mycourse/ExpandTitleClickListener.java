/*
 * Each click flips the expanded state of CurriculumDetailActivity's contentView and shows the
 * matching icon on summaryView. It then animates contentView over 200 ms between its full text
 * height and maxLines lines.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;

class ExpandTitleClickListener implements OnClickListener {
    /**
     * False at first, so the first click expands.
     */
    boolean expanded;
    final CurriculumDetailActivity activity;
    
    ExpandTitleClickListener(CurriculumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Cancelling a running animation first means getHeight reflects where the view is now,
        // even mid-animation.
        activity.contentView.clearAnimation();
        int originalHeight = activity.contentView.getHeight();
        // The delta is the target height minus the current one, where the target is lineCount
        // lines when expanding and maxLines lines when collapsing. Five lines of 24 px from a 48
        // px view gives +72.
        int deltaHeight = expanded ? activity.contentView.getLineHeight()
                * activity.contentView.getLineCount() - originalHeight
                : activity.contentView.getLineHeight() * activity.maxLines
                        - originalHeight;
        
        if(expanded){
        	activity.summaryView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.expandedIcon, null);
        } else {
        	activity.summaryView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.collapsedIcon, null);
        }
        Animation a = new ExpandTitleAnimation(this, originalHeight, deltaHeight);
        a.setDuration(200);
        activity.contentView.startAnimation(a);
    }
}
