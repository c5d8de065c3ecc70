/*
 * A frame that overlays loading, load-failure, no-data and course-no-data states on its content,
 * inflated from network_frame_layout. An initLoadView overload must run first. Until then the view
 * fields are null, the show and dismiss methods do nothing, and setViewBg, which has no null
 * checks, cannot be used. Most show methods call reset first so that only the requested state view
 * is visible. The one-argument initLoadView also wires the reload, no-data image, feedback and
 * help views to a shared RefreshClickListener.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.OnRefreshListener;
import com.ixsalin.util.CommonUtil;
import com.tools.util.ViewFinder;

import java.util.List;

public class NetWorkFrameLayout extends FrameLayout {
  private View loadingView;
  private View loadFailView;
  private View noDataView;
  private View courseNoDataView;
  private Context context;
  /**
   * Set only by the one-argument initLoadView.
   */
  OnRefreshListener loadCallback;

  public NetWorkFrameLayout(Context context) {
    super(context);
    this.context = context;
  }

  public NetWorkFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public NetWorkFrameLayout(Context context,
                            AttributeSet attrs,
                            int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
  }

  public void dismissCourseNoDataView() {
    if (this.courseNoDataView != null &&
        this.courseNoDataView.getVisibility() == View.VISIBLE) {
      this.courseNoDataView.setVisibility(View.GONE);
    }
  }

  public void dismissLoadFail() {
    if (this.loadFailView != null &&
        this.loadFailView.getVisibility() == View.VISIBLE) {
      this.loadFailView.setVisibility(View.GONE);
    }
  }

  public void dismissLoading() {
    if (this.loadingView != null &&
        this.loadingView.getVisibility() == View.VISIBLE) {
      this.loadingView.setVisibility(View.GONE);
    }
  }

  public void dismissNoDataView() {
    if (this.noDataView != null &&
        this.noDataView.getVisibility() == View.VISIBLE) {
      this.noDataView.setVisibility(View.GONE);
    }
  }

  /**
   * Finds only the four state views. The reload, feedback, help, image and text fields stay null,
   * so setNoDataInfo, setDataTvSize and setNoDataImageView then do nothing. Each call inflates the
   * layout into this frame again.
   */
  public void initLoadView() {
    inflate(getContext(), R.layout.network_frame_layout, this);
    this.loadingView = findViewById(R.id.common_loading_data);
    this.loadFailView = findViewById(R.id.common_loading_fail_data);
    this.noDataView = findViewById(R.id.common_nodata_data);
    this.courseNoDataView = findViewById(R.id.common_nocourse_data);
  }

  public void initLoadView(OnRefreshListener loadCallback) {
    this.loadCallback = loadCallback;
    inflate(getContext(), R.layout.network_frame_layout, this);
    this.loadingView = findViewById(R.id.common_loading_data);
    this.loadFailView = findViewById(R.id.common_loading_fail_data);
    this.noDataView = findViewById(R.id.common_nodata_data);
    this.courseNoDataView = findViewById(R.id.common_nocourse_data);
    this.reloadView = findViewById(R.id.common_reload_data);
    this.noDataImage = ViewFinder.find(this, R.id.common_nodata_image);
    this.feedbackView = findViewById(R.id.common_feedback);
    this.helpView = findViewById(R.id.common_help);
    this.noDataText = ViewFinder.find(this, R.id.common_nodata_info);
    this.noDataSubText = ViewFinder.find(this,R.id.common_nodata_subinfo);
    // All four clickable views share the one RefreshClickListener that was built with this layout
    // when the field was initialised.
    this.reloadView.setOnClickListener(this.clickListener);
    this.noDataImage.setOnClickListener(this.clickListener);
    this.feedbackView.setOnClickListener(this.clickListener);
    this.helpView.setOnClickListener(this.clickListener);
  }

  /**
   * Hides each of the four state views that is currently visible. Views never found are skipped.
   */
  public void reset() {
    dismissLoadFail();
    dismissLoading();
    dismissNoDataView();
    dismissCourseNoDataView();
  }

  public void setDataTvLayoutParams(LinearLayout.LayoutParams params) {
    if (this.noDataText != null) {
      this.noDataText.setLayoutParams(params);
    }
  }
  //设置文字的大小
  public void setDataTvSize(float size) {
    if (this.noDataText != null) {
      // The size is halved and then scaled by the density from CommonUtil, and setTextSize reads
      // it as sp. For example, 28 at density 2 gives 28 / 2 * 2 = 28.
      this.noDataText.setTextSize(size / 2f *
          CommonUtil.getDesity(this.context));
    }
    if(this.noDataSubText != null){
      this.noDataSubText.setTextSize(size / 2f *
          CommonUtil.getDesity(this.context));
    }
  }

  public void setNoDataImageView(int nodataimage) {
    if (this.noDataImage != null) {
      this.noDataImage.setBackgroundResource(nodataimage);
    }
  }

  public void setNoDataInfo(int string_id) {
    if (this.noDataText != null) {

      this.noDataText.setText(string_id);
    }
  }

  /**
   * Needs initLoadView to have run, because the four state views are dereferenced without a null
   * check.
   */
  public void setViewBg(int colorId) {
    this.loadingView.setBackgroundColor(getResources().getColor(colorId));;
    this.loadFailView.setBackgroundColor(getResources().getColor(colorId));
    this.noDataView.setBackgroundColor(getResources().getColor(colorId));
    this.courseNoDataView.setBackgroundColor(getResources().getColor(colorId));
  }

  public void showCourseNoDataView() {
    reset();
    if (this.courseNoDataView != null) {
      this.courseNoDataView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Unlike the other show methods this does not call reset, so a visible loading view stays
   * visible beside the failure view.
   */
  public void showLoadFail(int message_id) {
    if (this.loadFailView != null) {
      this.loadFailView.setVisibility(View.VISIBLE);
    }
  }

  public void showLoading() {
    reset();
    if (this.loadingView != null) {
      this.loadingView.setVisibility(View.VISIBLE);
    }
  }

  public void showLoading(List<Object> item) {
    reset();
    // After reset the loading view appears only for a non-null, empty list. A null list or one
    // with items leaves every state view hidden.
    if (this.loadingView != null && item != null && item.size() == 0) {
      this.loadingView.setVisibility(View.VISIBLE);
    }
  }

  public void showNoDataView() {
    reset();
    if (this.noDataView != null) {
      this.noDataView.setVisibility(View.VISIBLE);
    }
  }

  private View reloadView;
  private View feedbackView;
  private View helpView;
  private TextView noDataText;
  private TextView noDataSubText;

  private ImageView noDataImage;
  /**
   * Field initialisers run before any constructor body, so this listener already exists when
   * initLoadView attaches it.
   */
  private android.view.View.OnClickListener clickListener = new RefreshClickListener(
      this);
}
