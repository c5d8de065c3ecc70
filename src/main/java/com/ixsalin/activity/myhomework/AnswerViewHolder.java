/*
 * Caches the views of one work_item row so a recycled row skips repeated lookups.
 * MakeHomeWorkAdapter.initView fills the fields, and the holder is stored as the row's tag. It is
 * then handed to QuestionDetailTask and OptionClickListener.
 */
package com.ixsalin.activity.myhomework;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.widget.HtmlTextView;

class AnswerViewHolder {

  public RelativeLayout optionARow;

  public RelativeLayout optionBRow;

  public RelativeLayout optionCRow;

  public RelativeLayout optionDRow;

  public HtmlTextView optionAText;

  public HtmlTextView optionBText;

  public HtmlTextView optionCText;

  public HtmlTextView optionDText;

  public TextView optionALabel;

  public TextView optionBLabel;

  public TextView optionCLabel;

  public TextView optionDLabel;

  public HtmlTextView stemText;

  public LinearLayout stemContainer;

  public GridView imageGrid;
 
  public LinearLayout imageContainer;
  
  public TextView imageTitle;
  
  /**
   * Reference to the owning adapter, set once in the constructor and not read inside this class.
   */
  final MakeHomeWorkAdapter adapter;

  AnswerViewHolder(MakeHomeWorkAdapter adapter) { this.adapter=adapter; }
}
