/*
 * Shows one homework course's detail: a title, text blocks, a collapsible video area that opens a
 * player, and a collapsible resource area. onCreate reads the title and course id from the intent,
 * prepares the load view and sends the resource request, which CurriculumDetailCallback handles.
 * Only then does initStatusBar find the remaining views. onClick toggles the two areas or starts
 * VideoPlayActivity, and onWindowFocusChanged resizes the load view to the space below the bars.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.evaluation.VideoPlayActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.ResourceDetail;
import com.ixsalin.model.VideoUrl;
import com.ixsalin.util.AnimationUtil;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.BounceScrollView;
import com.ixsalin.widget.MyGridView;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.tools.util.ViewFinder;

import java.util.ArrayList;

public class CurriculumDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView videoToggle;
	private TextView resourceToggle;

	private LinearLayout answerLayout;
	LinearLayout detailLayout;
	LinearLayout resourceLayout;
	private ImageView arrowImage;
	private FrameLayout videoContainer;

	private String courseId;

	NetWorkFrameLayout loadView;

	private LinearLayout resourceContainer;
	LinearLayout infoLayout;
	/**
	 * expandedIcon is the plain icon and is shown while a section is hidden; collapsedIcon is the
	 * selected icon and is shown while a section is open.
	 */
	Drawable expandedIcon;
	Drawable collapsedIcon;

	String title;
	MyGridView gridView;
	ArrayList<ResourceDetail> items;
	CourseImageAdapter adapter;

	VideoUrl videoList;

	BounceScrollView scrollView;
	TextView titleView;
	TextView descriptionView;
	TextView summaryView;
	TextView contentView;

	/**
	 * Number of text lines that the description and content views are sized to in initStatusBar.
	 */
	int maxLines = 3;
	
	/**
	 * Stays 0 until the window first gains focus.
	 */
	int contentHeight = 0;
	
	private void initStatusBar() {
		// A null or empty title skips both the title bar setup and its link call.
		if(title != null && !title.equals("")) {
			initTitleBar(title);
			titleBar.link(this);
		}
		scrollView = ViewFinder.find(this,
				R.id.curriculum_detail_scroll);
		// Starts the scroll view at the top.
		scrollView.smoothScrollTo(0, 0);
		titleView = ViewFinder.find(this,
				R.id.curriculum_detail_title_text);
		descriptionView = ViewFinder.find(this,
				R.id.curriculum_detail_descrip_text);
		summaryView = ViewFinder.find(this,
				R.id.curriculum_detail_summary_text);
		contentView = ViewFinder.find(this,
				R.id.curriculum_detail_content_text);
		videoToggle = ViewFinder.find(this,
				R.id.curriculum_detail_video_toggle);
		arrowImage = ViewFinder.find(this,
				R.id.curriculum_detail_arrow_image);
		videoContainer = ViewFinder.find(this,
				R.id.curriculum_detail_video_container);
		resourceToggle = ViewFinder.find(this,
				R.id.curriculum_detail_resource_toggle);
		resourceContainer = ViewFinder.find(this,
				R.id.curriculum_detail_resource_container);
		gridView = (MyGridView) findViewById(R.id.curriculum_coursemap_list);
		items = new ArrayList<>();
		videoToggle.setOnClickListener(this);
		resourceToggle.setOnClickListener(this);
		videoContainer.setOnClickListener(this);
		expandedIcon = getResources().getDrawable(
				R.drawable.listview_title_icon);
		collapsedIcon = getResources().getDrawable(
				R.drawable.listview_title_icon_selected);
		answerLayout = ViewFinder.find(this,
				R.id.curriculum_detail_answer_lay);
		detailLayout = ViewFinder.find(this,
				R.id.curriculum_detail_detail_lay);
		resourceLayout = ViewFinder.find(this,
				R.id.curriculum_detail_resource_lay);
		infoLayout = ViewFinder.find(this,
				R.id.curriculum_detail_resource_container_info);

		// Fixes the height at exactly maxLines lines whatever the text length; a 40 px line height
		// and maxLines 3 give a 120 px view.
		descriptionView.setHeight(descriptionView.getLineHeight() * maxLines);
		contentView.setHeight(contentView.getLineHeight() * maxLines);

		titleView.setOnClickListener(new ExpandTextClickListener(this));

		summaryView.setOnClickListener(new ExpandTitleClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both extras are read before setContentView. A missing course_id leaves courseId null,
		// and that null is still passed to getHomeworkCourseResource.
		title = getIntent().getStringExtra("title");
		courseId = getIntent().getStringExtra("course_id");
		setContentView(R.layout.activity_curriculum_detail);
		loadView = ViewFinder.find(this, R.id.load_view);
		loadView.initLoadView(this);
		// The request goes out before initStatusBar finds the views and before imageLoader is
		// assigned.
		taskCurriculumDetailData();
		initStatusBar();
		imageLoader = ImageLoaderManager.getInstance(this).getImageLoader();
	}

	@Override
	public void onRefreshData() {
		taskCurriculumDetailData();
	}

	public void taskCurriculumDetailData() {
		HttpHelper.sendRequest(this, ApiEndpoints.homeworkCourseResourceUrl,
				new CurriculumDetailCallback(this),
				new CurriculumDetailTypeReference(this).getType(),
				ApiRequests.getHomeworkCourseResource(courseId,
						ApiEndpoints.curriculumResourceFields));

	}

	/**
	 * Intent extra key under which the video list is handed to VideoPlayActivity.
	 */
	public static String VIDEOS_KEY = "videos";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.curriculum_detail_video_toggle:
			boolean isExpand;
			// GONE means the area is hidden, so this branch opens it. The flag tells
			// AnimationUtil.expand which way to animate, over 200 ms.
			if (videoContainer.getVisibility() == View.GONE) {
				videoContainer.setVisibility(View.VISIBLE);
				videoToggle.setCompoundDrawablesWithIntrinsicBounds(null, null,
						collapsedIcon, null);
				isExpand = true;
			} else {
				videoContainer.setVisibility(View.GONE);
				videoToggle.setCompoundDrawablesWithIntrinsicBounds(null, null,
						expandedIcon, null);
				isExpand = false;
			}

			Animation animation = AnimationUtil.expand(videoContainer, isExpand,
					200L);
			videoContainer.startAnimation(animation);
			break;

		case R.id.curriculum_detail_video_container:
			Intent intent = new Intent(this, VideoPlayActivity.class);
			// Passes the videoList field as it stands at the moment the area is tapped.
			intent.putExtra(VIDEOS_KEY, videoList);
			startActivity(intent);
			break;

		case R.id.curriculum_detail_resource_toggle:
			// Same toggle as the video area, but without an animation.
			if (resourceContainer.getVisibility() == View.GONE) {
				resourceContainer.setVisibility(View.VISIBLE);
				resourceToggle.setCompoundDrawablesWithIntrinsicBounds(null,
						null, collapsedIcon, null);
			} else {
				resourceContainer.setVisibility(View.GONE);
				resourceToggle.setCompoundDrawablesWithIntrinsicBounds(null,
						null, expandedIcon, null);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// size the load view to the screen area below the status bar and title bar
			Rect r = new Rect();
			Window window = getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(r);
			// The top of the visible display frame is taken as the status bar height.
			int statusBarHeight = r.top;
			
			// Example: a 1920 px display, a 72 px frame top and a 144 px title bar give 1920 - 72
			// - 144 = 1704 px. This runs on every focus gain, so the height is recomputed each
			// time.
			contentHeight = CommonUtils.getDisplayHeight(this) - statusBarHeight - titleBar.getHeight();
			
			loadView.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, contentHeight));
		}
	}
}
