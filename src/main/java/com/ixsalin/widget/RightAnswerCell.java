/*
 * Shows a question's correct answer, an optional chapter tip and an optional explanation, inflated
 * from right_answer. The answer and explanation go through HtmlTextView with the caller's
 * ImageLoader, so any images they contain are loaded through it.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RightAnswerCell extends LinearLayout {
  private HtmlTextView answerHtmlView;
  private HtmlTextView explanationHtmlView;
  private View containerView;
  private ImageLoader imageLoader;
  /**
   * Defaults that each init call overwrites.
   */
  private int type = 1;
  private int subType = 2;
  private TextView titleView;
  private TextView tipView;

  public RightAnswerCell(Context context) {
    super(context);
    initViews();
  }

  public RightAnswerCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public RightAnswerCell(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }


  private void initViews(){
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.right_answer, this, true);
    titleView = (TextView) findViewById(R.id.title);
    tipView = ((TextView) findViewById(R.id.r_answer_tip_tv));
    answerHtmlView = (HtmlTextView) findViewById(R.id.r_answer_tv);
    explanationHtmlView = (HtmlTextView) findViewById(R.id.analysis_tv);
    containerView = findViewById(R.id.r_answer_container);
  }

  /**
   * 初始化数据
   * @param tip 单元分类
   * @param answer 答案
   * @param explanation 解释
   */
  public void init(String tip, String answer, String explanation,int type,int subType, boolean haveSelected,ImageLoader imageLoader){
    this.imageLoader = imageLoader;
    this.type = type;
    this.subType = subType;
    // A null or empty tip leaves the tip view's visibility as the layout or an earlier call left
    // it.
    if(tip != null && !tip.equals("")){
      // The tip is inserted into the chapter_title_catalog format string.
      tipView.setText(String.format(getContext().getString(R.string.chapter_title_catalog), tip));
      tipView.setVisibility(View.VISIBLE);
    }
    // The answer is formatted into the R.string.answer text before the HTML is parsed.
    answerHtmlView.setText(String.format(getContext().getString(R.string.answer),answer),
            this.imageLoader);

    // The explanation must be non-null, since equals is called on it. An empty string leaves the
    // explanation view untouched.
    if(!explanation.equals("")){
      explanationHtmlView.setText(explanation,this.imageLoader);
    }
  }
}
