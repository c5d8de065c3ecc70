/*
 * Keeps the analysis activity in step with the pager. When a page is selected it records the index
 * and the question, then binds that question into the page's view. activity.questions and
 * activity.pageViews must line up index for index.
 */
package com.ixsalin.activity.evaluation;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixsalin.model.PaperQuestionDetail;

public class PageChangeListener implements ViewPager.OnPageChangeListener{


    final QuestionAnalysisActivity activity;

    public PageChangeListener(QuestionAnalysisActivity activity) {this.activity = activity;}

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.currentIndex = i;
        activity.currentQuestion = (PaperQuestionDetail) activity.questions.get(i);
        activity.bindQuestion((View) activity.pageViews.get(i),(PaperQuestionDetail) activity.questions.get(i));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
