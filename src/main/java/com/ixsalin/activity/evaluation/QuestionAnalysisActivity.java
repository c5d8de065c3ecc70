/*
 * Shows analysis pages for the questions in the app-wide paper question list. Each question gets
 * its own inflated page in a view pager, filled in the background by QuestionAnalysisLoader. A
 * drawer holds a numbered grid built from the same app list. currentIndex marks the question being
 * shown, and bindQuestion fills a page's number, difficulty and video row based on it.
 */
package com.ixsalin.activity.evaluation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lenovo.drawerlibrary.DrawerLayout;
import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.VideoDetail;
import com.ixsalin.util.HtmlImageGetter;
import com.ixsalin.widget.AutoScrollViewPager;
import com.ixsalin.widget.MyGridView;
import com.ixsalin.widget.RatingBar;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目解析
 */
public class QuestionAnalysisActivity extends BaseActivity {

	public static String QUESTION_DETAIL_KEY = "QUESTIONDETAIL";

	public String title;

	public AutoScrollViewPager viewPager;

	private TextView questionNumberView;
	private RatingBar difficultyBar;
	private LinearLayout videoLayout;

	HtmlImageGetter imageHelper;

	List<View> pageViews;
	private ViewPagerAdapter pagerAdapter;
	ArrayList<PaperQuestionDetail> questions;

	PaperQuestionDetail currentQuestion;
	QuestionDetail currentDetail;

	/**
	 * Zero-based; it is shown to the user as currentIndex + 1.
	 */
	int currentIndex = 0;

	// 滑动菜单
	RelativeLayout questionPanel;
	private DrawerLayout drawerLayout;
	TextView drawerTitleView;

	private MyGridView questionGrid;

	private ArrayList<PaperQuestionDetail> gridQuestions;
	private QuestionNumberAdapter gridAdapter;
	/**
	 * Makes sure the direct bind in initPager happens only on the first call.
	 */
	private boolean firstLoad = true;

	/**
	 * initPager runs before initServices, and both expect the app list to be loaded already.
	 */
	private void initStatusBar() {
		initTitleBar(R.string.question_analysis);
		titleBar.link(this);

		initPager();
		initServices();
	}

	private void loadQuestionAsync(View view, PaperQuestionDetail question) {
		// A new loader is created for every question and started with that question and its page
		// view.
		QuestionAnalysisLoader loader = new QuestionAnalysisLoader(this);
		loader.execute(question, view);
	}
	private void initServices() {
		questionPanel = ViewFinder.find(this, R.id.questionPanel);
		drawerTitleView = ViewFinder.find(this, R.id.drawerTitleView);
		drawerLayout = ViewFinder.find(this, R.id.drawer_layout);
		// The drawer's initial state is given as 1.
		drawerLayout.setInitialState(1);
		drawerLayout
				.setDrawerListener(new QuestionAnalysisDrawerListener(this));

		questionGrid = ViewFinder.find(this, R.id.questionGrid);
		gridQuestions = new ArrayList<PaperQuestionDetail>();
		// The grid list is filled before its adapter is created.
		loadGridQuestions();
		gridAdapter = new QuestionNumberAdapter(this, gridQuestions);
		questionGrid.setAdapter(gridAdapter);
		questionGrid
				.setOnItemClickListener(new QuestionAnalysisItemClickListener(
						this));
	}

	final void bindQuestion(View view, PaperQuestionDetail question) {
		// currentDetail holds whichever page was bound most recently.
		currentDetail = question.getQuestionDetail();

		// These views are looked up in the given page, because every page has its own copies of
		// these ids.
		questionNumberView = ViewFinder.find(view, R.id.questionNumberView);
		difficultyBar = ViewFinder.find(view, R.id.difficultyBar);
		// The star value is 5 times the difficulty id. For example, id 1 gives 5 and id 2 gives
		// 10.
		difficultyBar.setStar(5f * currentDetail.getDifficulty().getId());

		// The number comes from currentIndex, not from the question itself, so currentIndex must
		// point at this page before the call.
		questionNumberView.setText(String.format(
				getString(R.string.question_count), currentIndex + 1));

		videoLayout = ViewFinder.find(view, R.id.videoLayout);

		// The video row is shown and clickable only when the video detail, its video and the mp4
		// URL are all non-null.
		if (currentDetail.getVideoDetail() != null) {
			VideoDetail video = currentDetail.getVideoDetail();
			if (video.getVideo() != null
					&& video.getVideo().getVideo_url_mp4() != null) {
				videoLayout.setOnClickListener(videoClickListener);
				videoLayout.setVisibility(View.VISIBLE);
			} else {
				videoLayout.setVisibility(View.GONE);
			}
		} else {
			videoLayout.setVisibility(View.GONE);
		}
	}

	View.OnClickListener videoClickListener = new QuestionAnalysisClickListener(this);

	private void loadPaperQuestions() {
		// If the app list is null, questions stays empty and no pages are built.
		if (app.getPaperQuestionDetails() != null) {
			questions.addAll(app.getPaperQuestionDetails());
		}
	}

	private void loadGridQuestions() {
		if (app.getPaperQuestionDetails() != null) {
			gridQuestions.addAll(app.getPaperQuestionDetails());
		}
	}

	private void initPager() {
		// onCreate creates questions before calling this, so this branch runs from there and
		// viewPager gets set.
		if (questions != null) {
			viewPager = (AutoScrollViewPager) findViewById(R.id.viewPager);

			pageViews = new ArrayList<View>();
			LayoutInflater layoutInflater = getLayoutInflater();
			for (PaperQuestionDetail question : questions) {
				View questionView = layoutInflater.inflate(
						R.layout.evaluation_question_analysis_layout, null);

				loadQuestionAsync(questionView, question);

				pageViews.add(questionView);
			}

			pagerAdapter = new ViewPagerAdapter(pageViews);
			viewPager.setAdapter(pagerAdapter);

			viewPager.setOnPageChangeListener(new PageChangeListener(this));
		}

		// Only the page at currentIndex is bound directly here, and only on the first load.
		if (questions != null && questions.size() > 0 && firstLoad) {
			currentQuestion = questions.get(currentIndex);
			bindQuestion(pageViews.get(currentIndex), questions.get(currentIndex));
			firstLoad = false;
		}
		// Moves the pager to currentIndex, which is 0 on the first call.
		viewPager.setCurrentItem(currentIndex);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluation_question_analysis_activity);

		imageHelper = new HtmlImageGetter(this, ImageLoaderManager.getInstance(this).getImageLoader());
		title = getString(R.string.common_empty);
		// Created before loadPaperQuestions fills it and initStatusBar reads it.
		questions = new ArrayList<PaperQuestionDetail>();

		loadPaperQuestions();
		initStatusBar();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
