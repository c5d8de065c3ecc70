/*
 * Holds one row's views, looked up once by HomeworkAdapter.initView and kept as the row's tag.
 * QuestionFillTask reads them either as task arguments or straight from these fields. The fields
 * stay null until initView runs.
 */
package com.ixsalin.activity.myhomework;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.widget.HtmlTextView;

/**
 * 作业试卷item view holder
 */
class ViewHolder {
    public HtmlTextView questionContent;
    public LinearLayout optionsLayout;
    public RelativeLayout optionLayoutA;
    public RelativeLayout optionLayoutB;
    public RelativeLayout optionLayoutC;
    public RelativeLayout optionLayoutD;
    public TextView optionLabelA;
    public TextView optionLabelB;
    public TextView optionLabelC;
    public TextView optionLabelD;
    public HtmlTextView optionA;
    public HtmlTextView optionB;
    public HtmlTextView optionC;
    public HtmlTextView optionD;
    /**
     * Shows the user's answer; answerText shows the correct answer.
     */
    public TextView answerLabel;
    public HtmlTextView answerText;
    /**
     * Shows the correct or wrong icon when homeworkType is 9.
     */
    public TextView resultLabel;
    public HtmlTextView analysisText;
    public LinearLayout answerLayout;
    public LinearLayout resultLayout;
    public LinearLayout analysisLayout;
    public LinearLayout videoLayout;
    public GridView attachGrid;
    public TextView analysisTitle;
    /**
     * Receives the "第N题" title as the task's titleText.
     */
    public TextView questionNumber;
    final HomeworkAdapter adapter;

    ViewHolder(HomeworkAdapter homeworkAdapter) {
        this.adapter = homeworkAdapter;
    }
}
