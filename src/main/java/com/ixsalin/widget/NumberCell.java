/*
 * Shows a score of 0 to 99 as one or two digit images inflated from score_cell. init splits the
 * number into characters, and setDigitImage maps each character "0" to "9" onto its drawable.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixsalin.R;
import com.tools.util.Logger;

public class NumberCell extends LinearLayout {
  private ImageView tensImage;
  private ImageView onesImage;



  public NumberCell(Context context) {
    super(context);
    initViews();
  }

  public NumberCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public NumberCell(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews(){
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.score_cell, this, true);
    tensImage = (ImageView) findViewById(R.id.tens_image);
    onesImage = (ImageView) findViewById(R.id.ones_image);

  }

  /** 根据不同的数字设置不同的图片
   * @param number 数字
   * @param image 目标图片
   */
  private void setDigitImage(String number,ImageView image){
    // Any other string, such as "-", matches no case and leaves the image unchanged.
    switch (number){
      case "0":
        image.setImageResource(R.drawable.number_0);
        break;
      case "1":
        image.setImageResource(R.drawable.number_1);
        break;
      case "2":
        image.setImageResource(R.drawable.number_2);
        break;
      case "3":
        image.setImageResource(R.drawable.number_3);
        break;
      case "4":
        image.setImageResource(R.drawable.number_4);
        break;
      case "5":
        image.setImageResource(R.drawable.number_5);
        break;
      case "6":
        image.setImageResource(R.drawable.number_6);
        break;
      case "7":
        image.setImageResource(R.drawable.number_7);
        break;
      case "8":
        image.setImageResource(R.drawable.number_8);
        break;
      case "9":
        image.setImageResource(R.drawable.number_9);
        break;
    }
  }

  /**初始化NumberCell并填充数据。
   * @param number 原始数据，大于等于零小于一百
   */
  public void init(int number){
    // Negative numbers take the single-digit branch. For example, "-5" matches no case, so the
    // tens image keeps its old picture while the ones image is hidden.
    if(number < 100){
      if(number < 10){
        // A single digit goes into the tens image. For example, 7 shows number_7 there and hides
        // the ones image.
        setDigitImage(number + "", tensImage);
        onesImage.setVisibility(GONE);
      }else
      {
        // For example, 42 gives "4" for the tens image and "2" for the ones image.
        setDigitImage(String.valueOf(number).substring(0,1),tensImage);
        setDigitImage(String.valueOf(number).substring(1,2),onesImage);
        onesImage.setVisibility(VISIBLE);
      }
    }else {
      // A value of 100 or more is only logged, and both images keep whatever they showed before.
      Logger.d("分数不能超过两位数");
    }
  }
}
