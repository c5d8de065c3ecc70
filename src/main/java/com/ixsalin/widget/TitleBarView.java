/*
 * A title bar inflated from activity_title_bar, with a left image, centre text or image, and right
 * text or image. The left image starts with a TitleBarClickListener built on this bar, and goBack
 * finishes the Activity given to link. Most setters check their view for null. An overload that
 * takes a listener leaves the existing listener in place when passed null.
 */
package com.ixsalin.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.tools.util.ViewFinder;
import com.tools.widget.CircleImageView;

public class TitleBarView extends LinearLayout {
  private ImageView leftImageView;
  private CircleImageView avatarView;
  private TextView centerTextView;
  private LinearLayout container;
  private TextView rightTextView;
  private Activity activity;
  private ImageView rightImageView;
  private ImageView centerImage;

  public TitleBarView(Context context) {
    super(context);
    initViews();
  }

  public TitleBarView(Context context, AttributeSet attr) {
    super(context, attr);
    initViews();
  }

  /**
   * 初始化视图
   */
  private void initViews() {
    inflate(this.getContext(), R.layout.activity_title_bar, this);
    leftImageView = ViewFinder.find(this, R.id.activity_title_bar_left_iv);
    rightImageView = ViewFinder.find(this, R.id.activity_title_bar_right_iv);
    avatarView = ViewFinder.find(this, R.id.avatarPreview);
    centerTextView = ViewFinder.find(this, R.id.activity_title_bar_center_tv);
    centerImage = ViewFinder.find(this, R.id.activity_title_bar_center_iv);
    container = ViewFinder.find(this, R.id.activity_title_bar_center_ll);
    rightTextView = ViewFinder.find(this, R.id.activity_title_bar_right_tv);
    // Overloads of setLeftImageView replace this default listener when passed a non-null one.
    this.leftImageView.setOnClickListener(new TitleBarClickListener(this));
  }

  public void disableLeftImageView() {
    if (this.leftImageView != null) {
      this.leftImageView.setVisibility(View.GONE);
    }
  }

  public ImageView getCenterImg() {
    return this.centerImage;
  }

  public TextView getCenterTv() {
    return this.centerTextView;
  }

  public ImageView getLeftIv() {
    return this.leftImageView;
  }

  public ImageView getRightIv() {
    return this.rightImageView;
  }

  public TextView getRightTv() {
    return this.rightTextView;
  }

  /**
   * Does nothing until link has supplied an Activity.
   */
  public void goBack() {
    if (this.activity != null) {
      this.activity.finish();
    }
  }

  /**
   * 设置父Activity
   */
  public void link(Activity activity) {
    this.activity = activity;
  }

  /**
   * 设置主文字文本
   */
  public void setCenterText(int stringId) {
    if (this.centerTextView != null) {
      this.centerTextView.setText(stringId);
    }
  }

  public void setCenterText(String text) {
    if (this.centerTextView != null) {
      this.centerTextView.setText(text);
    }
  }

  /**
   * 修改左边imageview资源
   */
  public void setLeftImageView(int src, View.OnClickListener listener) {
    if (this.leftImageView != null) {
      // A src of 0 keeps the current image, so only the listener is replaced.
      if (src != 0) {
        this.leftImageView.setImageResource(src);
      }
      if (listener != null) {
        this.leftImageView.setOnClickListener(listener);
      }
    }
  }

  public void setLeftImageView(View.OnClickListener listener) {
    if (this.leftImageView != null && listener != null) {
      this.leftImageView.setOnClickListener(listener);
    }
  }

  public void setRightImg(int src) {
    if (this.rightImageView != null) {
      // Setting an image always makes the right image visible. No method here hides it again,
      // since setRightVisibit affects only the right text.
      this.rightImageView.setVisibility(View.VISIBLE);
      this.rightImageView.setImageResource(src);
    }
  }

  public void setRightImg(int src, View.OnClickListener listener) {
    if (this.rightImageView != null) {
      this.rightImageView.setVisibility(View.VISIBLE);
      this.rightImageView.setImageResource(src);
      if (listener != null) {
        this.rightImageView.setOnClickListener(listener);
      }
    }
  }

  public void setRightTextView(int rightTextString) {
    if (this.rightTextView != null) {
      this.rightTextView.setVisibility(View.VISIBLE);
      this.rightTextView.setText(rightTextString);
    }
  }

  public void setRightTextView(int rightTextString, View.OnClickListener listener) {
    if (this.rightTextView != null) {
      this.rightTextView.setVisibility(View.VISIBLE);
      this.rightTextView.setText(rightTextString);
      if (listener != null) {
        this.rightTextView.setOnClickListener(listener);
      }
    }
  }

  public void setRightTextView(String rightTextString,
                               View.OnClickListener listener) {
    if (this.rightTextView != null) {
      this.rightTextView.setVisibility(View.VISIBLE);
      this.rightTextView.setText(rightTextString);
      if (listener != null) {
        this.rightTextView.setOnClickListener(listener);
      }
    }
  }

  public void setRightTimeTextView(String remaining, int img,
                                   View.OnClickListener listener) {
    if (this.rightTextView != null) {
      this.rightTextView.setVisibility(View.VISIBLE);
      this.rightTextView.setText(remaining);
      // Places img to the left of the text; an img of 0 removes any left drawable.
      this.rightTextView.setCompoundDrawablesWithIntrinsicBounds(img, 0, 0, 0);
      if (listener != null) {
        this.rightTextView.setOnClickListener(listener);
      }
    }
  }

  public void setRightVisibit(int visibit) {
    // 1 shows and 2 hides the right text, and any other value is ignored. Unlike the other setters
    // there is no null check, which relies on initViews having found the view.
    switch (visibit) {
      case 1:
        this.rightTextView.setVisibility(View.VISIBLE);
        break;
      case 2:
        this.rightTextView.setVisibility(View.GONE);
        break;
    }
  }
}
