/*
 * Keeps the question panel and the drawer title arrow in step with the drawer. Opening the drawer
 * shows the panel with a right arrow, and closing it hides the panel with a left arrow.
 */
package com.ixsalin.activity.evaluation;

import android.view.View;

import com.example.lenovo.drawerlibrary.DrawerLayout;
import com.ixsalin.R;

class QuestionAnalysisDrawerListener implements DrawerLayout.DrawerListener {

    final QuestionAnalysisActivity activity;

    QuestionAnalysisDrawerListener(QuestionAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void drawerOpened() {
        activity.questionPanel.setVisibility(View.VISIBLE);
        activity.drawerTitleView.setBackgroundResource(R.mipmap.right_arrow);
    }

    @Override
    public void drawerClosed() {
        activity.questionPanel.setVisibility(View.GONE);
        activity.drawerTitleView.setBackgroundResource(R.mipmap.left_arrow);
    }
}
