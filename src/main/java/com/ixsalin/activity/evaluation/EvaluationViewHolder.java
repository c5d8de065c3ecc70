package com.ixsalin.activity.evaluation;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.widget.HtmlTextView;

/**
 * Holds one answered-question row's views for QuestionAdapter and AnswerRenderTask. The same holder
 * stays with the row view when it is recycled.
 */
class EvaluationViewHolder {

	final QuestionAdapter adapter;

	EvaluationViewHolder(QuestionAdapter adapter) {
		this.adapter = adapter;
	}

	public HtmlTextView contentView;
	public HtmlTextView optionAView;
	public HtmlTextView optionBView;
	public HtmlTextView optionCView;
	public HtmlTextView optionDView;
	public HtmlTextView answerTextView;
	public LinearLayout answerContainer, resultContainer;
	public RelativeLayout optionAContainer;
	public RelativeLayout optionBContainer;
	public RelativeLayout optionCContainer;
	public RelativeLayout optionDContainer;
	public TextView optionALabel;
	public TextView optionBLabel;
	public TextView optionCLabel;
	public TextView optionDLabel;
	public TextView studentAnswerView;
	public TextView resultIcon;
	public TextView titleView;
}
