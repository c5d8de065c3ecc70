/*
 * Previous and next buttons inflated from question_operator_cell. Both start disabled. The
 * overridden setOnClickListener hands one listener to both buttons rather than to the cell itself.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.tools.util.ViewFinder;

public class QuestionOperatorCell extends LinearLayout {
  private TextView prevButton;
  private TextView nextButton;
  private OnClickListener clickListener;
  public QuestionOperatorCell(Context context) {
    super(context);
    initViews();
  }

  public QuestionOperatorCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public QuestionOperatorCell(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews(){
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.question_operator_cell, this,true);
    prevButton = ViewFinder.find(this, R.id.prev_button);
    nextButton = ViewFinder.find(this, R.id.next_button);

    // Both buttons start disabled until a caller enables them.
    setEnablePrevBtn(false);
    setEnableNextBtn(false);
  }

  public void setEnableNextBtn(boolean enable){
    if(enable){
      nextButton.setEnabled(true);
      // The next button's text stays white in both states; only its background switches between
      // the yellow selector and the grey shadow.
      nextButton.setTextColor(getResources().getColor(R.color.white));
      nextButton.setBackgroundResource(R.drawable.button_yellow_selector);
    }else{
      nextButton.setEnabled(false);
      nextButton.setTextColor(getResources().getColor(R.color.white));
      nextButton.setBackgroundResource(R.drawable.button_grey_shadow);
    }
  }

  public void setEnablePrevBtn(boolean enable){
    if(enable){
      prevButton.setEnabled(true);
      // The previous button changes only its text colour, with no background change.
      prevButton.setTextColor(getResources().getColor(R.color.light_gray_2));
    }else{
      prevButton.setEnabled(false);
      prevButton.setTextColor(getResources().getColor(R.color.gray_4));
    }
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    this.clickListener = listener;
    // This override may run before initViews has found the buttons, hence the null checks; a
    // listener set then is kept in clickListener but not attached.
    if (prevButton!=null) {
      prevButton.setOnClickListener(clickListener);
    }

    if (nextButton!=null) {
      nextButton.setOnClickListener(clickListener);
    }

  }

}
