/*
 * Hides whichever view was clicked; GONE also removes it from layout, so the space it took is
 * released.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;
import android.view.View.OnClickListener;

class HideViewClickListener implements OnClickListener {
    final HomeworkDetailActivity activity;

    HideViewClickListener(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
    }
}
