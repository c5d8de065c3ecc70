/*
 * Shows one homework as a pager of questions and lets the student answer with photos and hand the
 * homework in. The homework id and status come from the intent. initServices uses the status to
 * decide whether to show the hand-in button, and it sets up the photo helper over a temp file.
 * loadHomework's response goes to HomeworkDetailResponseCallback. showPages builds one page view
 * per answer item, and a QuestionLoadTask fills each one. Photos pass through capture or pick,
 * crop and upload in onActivityResult, and applyAnswer writes a returned answer into the current
 * page.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.model.HomeworkList;
import com.ixsalin.model.UserAnswerDetail;
import com.ixsalin.util.PhotoHelper;
import com.ixsalin.widget.AutoScrollViewPager;
import com.ixsalin.widget.LayoutDialog;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.ixsalin.widget.SubjectiveCell;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tools.util.FileUtils;
import com.tools.util.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeworkDetailActivity extends BaseActivity {
	private AutoScrollViewPager viewPager;

	NetWorkFrameLayout loadView;

	HomeworkList homeworkData;
	String homeworkId;
	int homeworkStatus;

	UserAnswerDetail answerData;
	ImageView imageView;
	DisplayImageOptions displayOptions;

	private HomeworkPagerAdapter pagerAdapter;
	private List<View> pageViews = new ArrayList<View>();

	int currentPosition = 0;
	private HashMap<Integer, Spanned> spannedCache = new HashMap<Integer, Spanned>();

	private void initStatusBar() {

		homeworkId = getIntent().getStringExtra("h_id");
		homeworkStatus = getIntent().getIntExtra("h_status", 0);

		// Every SubjectiveCell init in this class uses these options; RGB_565 takes two bytes per
		// pixel instead of four.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.ic_image_loading).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
	}

	private void fillPageView(View view, final HomeworkAnswer data) {
		(new QuestionLoadTask(this)).execute(data, view);
	}

	final void applyAnswer(UserAnswerDetail answerData) {
		// pageViews and the answer list share indexes, because showPages adds one view per item in
		// list order, so currentPosition picks the same question in both. showPages must have run
		// first.
		View view = pageViews.get(currentPosition);
		SubjectiveCell cell = ViewFinder.find(view,
				R.id.question_subjective);
		HomeworkAnswer data = homeworkData.getListArray().get(currentPosition);
		// Only the attachments, correctness and answer text are copied into the stored answer
		// before the cell is redrawn from it.
		data.getUserAnswerDetail().setAttachs(answerData.getAttachs());
		data.getUserAnswerDetail().setIsRight(answerData.getIsRight());
		data.getUserAnswerDetail().setUserAnswer(answerData.getUserAnswer());
		cell.init(data, 0, photoHelper, imageLoader, displayOptions, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.studentinfo_home);
		// initStatusBar must run first, because initServices reads homeworkStatus and loadHomework
		// needs homeworkId.
		initStatusBar();
		initServices();
		loadHomework();
	}

	@Override
	protected void onResume() {
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
			loadHomework();
		}
		super.onResume();
	}

	@Override
	public void onRefreshData() {
		loadHomework();
	}

	private void initServices() {
		initTitleBar("课后作业");
		titleBar.link(this);
		loadView = ViewFinder.find(this, R.id.load_view);
		loadView.initLoadView(this);
		// The hand-in button appears only for status 1 or 2 as read from the intent. showPages
		// later overwrites homeworkStatus but does not revisit this choice.
		if (homeworkStatus == 1
				|| homeworkStatus == 2) {
			titleBar.setRightTextView(getString(R.string.txt_hand),
					new ShowEditAlertClickListener(this));
		}

		// The default save file. Capture, crop and upload all use the helper's save file, which the
		// add-image cell sets per question.
		tempPhotoFile = new File(FileUtils.getTempDir().getAbsolutePath()
				+ "/acme_subjective.png");

		photoHelper = new PhotoHelper(this, tempPhotoFile);
		imageView = ViewFinder.find(this, R.id.answer_image);

		imageView.setOnClickListener(new HideViewClickListener(this));
	}

	final void showPages() {
		// A null or empty list leaves the pager as it was.
		if (homeworkData.getListArray() != null
				&& homeworkData.getListArray().size() > 0) {

			homeworkStatus = homeworkData.getStudentHomework().getStatus();
			viewPager = ViewFinder.find(this,
					R.id.homeworkDetailViewPager);
			LayoutInflater inflater = getLayoutInflater();
			// Cleared first, so a reload replaces the pages instead of appending a second set.
			pageViews.clear();
			for (final HomeworkAnswer data : homeworkData.getListArray()) {
				View view = inflater.inflate(R.layout.homework_detail_pagerview,
						null);
				fillPageView(view, data);
				pageViews.add(view);
			}
			pagerAdapter = new HomeworkPagerAdapter(pageViews);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new HomeworkPageChangeListener(
					this));
			// Keeps the position held in currentPosition, which is 0 on the first load, across a
			// reload.
			viewPager.setCurrentItem(currentPosition);
		}
	}

	private void loadHomework() {
		HttpHelper.sendRequest(this, ApiEndpoints.getHomeworkUrl,
				new HomeworkDetailResponseCallback(this),
				new HomeworkDetailTypeReference(this).getType(),
				ApiRequests.getRequestParamsForMain(homeworkId));
	}

	public void HandOk() {
		HttpHelper.sendRequest(this, ApiEndpoints.handHomeworkUrl,
				new SubmitResponseCallback(this),
				new StringTypeReference(this).getType(),
				ApiRequests.getHomeworkHand(homeworkId));
	}

	private LayoutDialog answerDialog;

	public void dissAnswerDialog() {
		// Does nothing if initAnswerDialog was never called.
		if (answerDialog != null) {
			answerDialog.dismiss();
		}
	}

	public void initAnswerDialog() {
		// Back and outside taps cannot close this dialog, so dissAnswerDialog is the way to
		// dismiss it. Each call replaces the field, so only the latest dialog can be reached.
		answerDialog = LayoutDialog.init(this);
		answerDialog.setCanceledOnTouchOutside(false);
		answerDialog.setCancelable(false);
		answerDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	PhotoHelper photoHelper;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			// Code 1 crops the image already written to the save file and does not read data. Code
			// 2 crops the URI returned in data. Code 3 saves the crop, then uploads it.
			case 1:

				photoHelper.cropPic(Uri.fromFile(photoHelper.getmSaveFile()));
				break;

			case 2:

				if (data != null) {
					photoHelper.cropPic(data.getData());
				}
				break;

			case 3:

				if (data != null) {
					photoHelper.savePic();
					uploadPic();
				}
				break;

			case -1:
				// Request code -1 shows a toast saying that no SD card was found.
				showToast("没有检测到SD卡");
				break;

			default:
				break;
			}

			// Reached only for RESULT_OK, so other result codes do nothing here.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private File tempPhotoFile;

	/**
	 * Sends the helper's save file as the attachment, tagged with SubjectiveCell.TAG and an empty
	 * answer text.
	 */
	public void uploadPic() {
		HttpHelper
				.sendRequest(
						this,
						ApiEndpoints.submitHomeworkUrl,
						new AnswerDetailResponseCallback(this),
						new AnswerDetailTypeReference(this).getType(),
						ApiRequests.getHomeworkSubmit(homeworkId,
								SubjectiveCell.TAG, "", photoHelper.getmSaveFile()));
	}
}
