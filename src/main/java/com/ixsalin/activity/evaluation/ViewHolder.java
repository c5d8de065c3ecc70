/*
 * Caches the views of one question_item row so a recycled row skips view lookups.
 * QuestionListAdapter.initView fills it, and the same holder is passed to QuestionItemLoader and
 * OptionClickListener2 for binding and highlighting.
 */
package com.ixsalin.activity.evaluation;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.widget.HtmlTextView;

class ViewHolder {

	final QuestionListAdapter adapter;
	
	ViewHolder(QuestionListAdapter adapter){
		this.adapter = adapter;
	}
	
	public HtmlTextView contentView;
	public HtmlTextView optionAView;
	public HtmlTextView optionBView;
	public HtmlTextView optionCView;
	public HtmlTextView optionDView;
	public TextView numberText;
	public LinearLayout contentLayout,numberLayout;
	public RelativeLayout optionARow;
	public RelativeLayout optionBRow;
	public RelativeLayout optionCRow;
	public RelativeLayout optionDRow;
	public TextView optionALabel;
	public TextView optionBLabel;
	public TextView optionCLabel;
	public TextView optionDLabel;
}
