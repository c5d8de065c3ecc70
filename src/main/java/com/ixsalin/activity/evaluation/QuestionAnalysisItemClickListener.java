/*
 * Jumps the analysis pager to the question that was tapped in the list.
 */
package com.ixsalin.activity.evaluation;

import android.view.View;
import android.widget.AdapterView;

class QuestionAnalysisItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final QuestionAnalysisActivity activity;

    QuestionAnalysisItemClickListener(QuestionAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is used directly as the page index, so position 3 scrolls smoothly to
        // page 3; the list and the pager must share the same order.
        activity.currentIndex = position;
        activity.viewPager.setCurrentItem(activity.currentIndex, true);
    }
}
