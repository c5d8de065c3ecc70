/*
 * Runs a timed evaluation paper. onCreate finds the views and creates paperQuestions. The first
 * resume with an empty list requests a generated paper, and its questions arrive in loadQuestions,
 * which starts a repeating one-second timer task and shows the first question through
 * QuestionLoadTask. Answers are written by setAnswer into the current entry of paperQuestions;
 * collectAnswers builds that text from the answer input views for type 3 questions. submitPaper
 * sends the paper id, timeLimit in seconds and every question with its answer as JSON.
 */
package com.ixsalin.activity.evaluation;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Paper;
import com.ixsalin.model.PaperQuestion;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.QuestionPaperDetail;
import com.ixsalin.model.QuestionType;
import com.ixsalin.model.StudentAnswer;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.util.HtmlImageGetter;
import com.ixsalin.widget.AnswerInputView;
import com.ixsalin.widget.HtmlTextView;
import com.ixsalin.widget.QuestionOperatorCell;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.Timer;

public class EvaluationActivity extends BaseActivity {

	public static String MEMBER_COUPON_COURSE_DETAIL_KEY = "MEMBERCOUPONCOURSEDETAIL";
	public static String HAVE_TIME_KEY = "HAVE_TIME";
	RelativeLayout headerLeft, headerRight;
	TextView option1, option2, option3, option4;

	RelativeLayout optionBox1, optionBox2;

	private TextView timeLabel, scoreLabel, countLabel, submitLabel;
	TextView rightTimeText;
	LinearLayout optionsLayoutTop, optionsLayoutBottom;
	private LinearLayout answerContainer;
	private HtmlTextView questionHtml;

	private TranslateAnimation slideAnimation;

	Paper paper;
	QuestionPaperDetail questionPaperDetail;
	private PaperQuestionDetail currentPaperQuestion;

	private PaperQuestion paperQuestionDetail;

	private QuestionDetail questionDetail;

	private QuestionType questionType;

	private StudentAnswer studentAnswer;

	QuestionOperatorCell operatorCell;

	public String titleText;

	int totalCount = 0;
	int currentIndex = 0;

	/**
	 * collectAnswers appends to this text with +=, so it carries over whatever it already held.
	 */
	String answerText = "";
	private Timer countdownTimer;
	/**
	 * Held in milliseconds: submitPaper divides it by 1000 with integer division, so 95500 is sent
	 * as 95.
	 */
	int timeLimit;
	private final int ownFlag = 1;
	private final int otherFlag = 2;
	/**
	 * Starts at 0, is set to 120000 ms in onCreate, and is then multiplied by the question count
	 * in loadQuestions; for example, 5 questions give 600000 ms, ten minutes.
	 */
	private int remainingTime = 0;
	/**
	 * Number of answer slots walked by collectAnswers for type 3 questions; one input view covers
	 * up to two slots.
	 */
	int answerCount = 0;

	HtmlImageGetter imageHelper;
	ArrayList<PaperQuestionDetail> paperQuestions;
	ArrayList<AnswerInputView> answerViews;
	String[] optionLabels;

	Handler timerHandler = new EvaluationTimerHandler(this);

	/**
	 * Reuses the question's existing StudentAnswer, so answering again overwrites the earlier text
	 * instead of adding a second record. A new answer is filled with the question id, paper id and
	 * stored uid as strings. paper and questionDetail must already be set, so showCurrentQuestion
	 * has to have run.
	 */
	private void setAnswer(String answerString) {
		if (currentPaperQuestion.getStudentAnswer() != null) {
			studentAnswer = currentPaperQuestion.getStudentAnswer();
		} else {
			studentAnswer = new StudentAnswer();
			studentAnswer.setQuestion_id(questionDetail.getId());
			studentAnswer.setPaper_id(paper.getId() + "");
			studentAnswer.setMember_id(app
					.getShareIntValues(AppConstants.uidKey) + "");
		}
		studentAnswer.setAnswer(answerString);
		currentPaperQuestion.setStudentAnswer(studentAnswer);
		// Stores the question back at currentIndex, which must still be the index
		// showCurrentQuestion loaded it from.
		paperQuestions.set(currentIndex, currentPaperQuestion);
	}

	/**
	 * Appends the new questions rather than replacing them and restarts at the first question.
	 * Each call also adds another timer task through initStatusBar, so a second call would make
	 * the clock tick twice per second.
	 */
	void loadQuestions(ArrayList<PaperQuestionDetail> list) {
		currentIndex = 0;
		paperQuestions.addAll(list);
		remainingTime = remainingTime * list.size();
		totalCount = list.size();

		initStatusBar();
		showCurrentQuestion();
	}

	/**
	 * One listener instance is registered on every clickable view in initServices; this field
	 * initializer runs before onCreate, so it is ready there.
	 */
	View.OnClickListener itemClickListener = new OptionClickListener(this);

	private void initServices() {
		// currentIndex and totalCount are both 0 at this point, so the title starts as "0/0" until
		// showCurrentQuestion updates it.
		initTitleBar(currentIndex + "/" + totalCount);
		titleBar.link(this);
		rightTimeText = titleBar.getRightTv();
		// The clock text is a fixed two-minute value formatted from 120000 ms, independent of
		// remainingTime.
		titleBar.setRightTimeTextView(
				CommonUtils.getMSDate(120000L),
				R.mipmap.clock, null);
		questionHtml = ViewFinder.find(this, R.id.tv_evaluation_question);
		optionsLayoutTop = ViewFinder.find(this, R.id.evaluation_options_top);
		answerContainer = ViewFinder.find(this, R.id.evaluation_answer_container);
		// Created here, and onResume reads its size, so initServices must run in onCreate before
		// the first resume.
		paperQuestions = new ArrayList<PaperQuestionDetail>();

		optionBox1 = ViewFinder.find(this, R.id.rl_option_a);
		optionBox2 = ViewFinder.find(this, R.id.rl_option_b);

		headerLeft = ViewFinder.find(this, R.id.ll_header_left);
		headerRight = ViewFinder.find(this, R.id.ll_header_right);
		option1 = ViewFinder.find(this, R.id.tv_topic_option_a);
		option2 = ViewFinder.find(this, R.id.tv_topic_option_b);
		option3 = ViewFinder.find(this, R.id.tv_topic_option_c);
		option4 = ViewFinder.find(this, R.id.tv_topic_option_d);
		timeLabel = ViewFinder.find(this, R.id.tv_topic_time);
		scoreLabel = ViewFinder.find(this, R.id.tv_topic_score);
		countLabel = ViewFinder.find(this, R.id.tv_topic_count);
		submitLabel = ViewFinder.find(this, R.id.tv_check_paper);
		timeLabel.setOnClickListener(itemClickListener);
		scoreLabel.setOnClickListener(itemClickListener);
		countLabel.setOnClickListener(itemClickListener);
		submitLabel.setOnClickListener(itemClickListener);
		optionBox1.setOnClickListener(itemClickListener);
		optionBox2.setOnClickListener(itemClickListener);
		headerLeft.setOnClickListener(itemClickListener);
		headerRight.setOnClickListener(itemClickListener);
		option1.setOnClickListener(itemClickListener);
		option2.setOnClickListener(itemClickListener);
		option3.setOnClickListener(itemClickListener);
		option4.setOnClickListener(itemClickListener);
		optionsLayoutBottom = ViewFinder.find(this, R.id.evaluation_options_bottom);
		answerViews = new ArrayList<AnswerInputView>();
		optionLabels = getResources().getStringArray(R.array.option_labels);
		operatorCell = ViewFinder.find(this, R.id.rl_item_operator);

		operatorCell.setOnClickListener(itemClickListener);

	}

	/**
	 * Sets all four options back to the normal background with black text.
	 */
	final void resetOptionStyles() {
		option1.setBackgroundResource(R.drawable.square_btn_normal);
		option1.setTextColor(getResources().getColor(R.color.black));
		option2.setBackgroundResource(R.drawable.square_btn_normal);
		option2.setTextColor(getResources().getColor(R.color.black));
		option3.setBackgroundResource(R.drawable.square_btn_normal);
		option3.setTextColor(getResources().getColor(R.color.black));
		option4.setBackgroundResource(R.drawable.square_btn_normal);
		option4.setTextColor(getResources().getColor(R.color.black));
	}

	final void collectAnswers() {
		if (questionType.getId() == 3) {
			int count = 0;
			// Walks the slots two at a time and takes one view per step. With answerCount 4, i is
			// 0 and 2, and views 0 and 1 each add getAllAnswer. With answerCount 5, i reaches 4,
			// where 5-4 is 1 and 5%4 is 1, so view 2 adds only getAnswer for the lone last slot.
			// With answerCount 1, view 0 adds getAnswer.
			for (int i = 0; i < answerCount; i = i + 2) {

				AnswerInputView view = answerViews.get(count++);

				// 奇数时最后一个分支语句
				if (i != 0 && answerCount - i == 1 && answerCount % i == 1) {
					answerText += view.getAnswer();
					continue;
				} else if (answerCount == 1) {// 在单数时执行
					answerText += view.getAnswer();
				} else {
					answerText += view.getAllAnswer();
				}

			}

			// Only the last trailing "<br/>" is removed: "a<br/>b<br/>" becomes "a<br/>b".
			if (answerText.length() > 0 && answerText.endsWith("<br/>")) {
				answerText = answerText.substring(0,
						answerText.lastIndexOf("<br/>"));
			}

			setAnswer(answerText);
		} else {
			setAnswer(answerText);
		}
	}

	/**
	 * Requires paperQuestions to be non-empty and currentIndex in range. The title is 1-based, so
	 * index 0 of 5 shows "1/5". Rendering of the text, labels, options and operator cell is handed
	 * to QuestionLoadTask.
	 */
	final void showCurrentQuestion() {
		currentPaperQuestion = paperQuestions.get(currentIndex);
		paperQuestionDetail = currentPaperQuestion.getPaperQuestion();
		questionDetail = currentPaperQuestion.getQuestionDetail();
		questionType = questionDetail.getQuestionType();
		titleBar.setCenterText((currentIndex + 1) + "/" + totalCount);
		QuestionLoadTask loadTask = new QuestionLoadTask(this);
		loadTask.execute(currentPaperQuestion, questionHtml, timeLabel,
				scoreLabel, countLabel, submitLabel, optionsLayoutBottom,
				operatorCell);
	}

	/**
	 * Grays all four options, resets their text to black and slides the answer area away.
	 * slideAnimation is built only in onWindowFocusChanged, so this relies on the window having
	 * had focus at least once.
	 */
	final void highlightOptions() {
		option1.setBackgroundResource(R.drawable.square_btn_normal_gray);
		option2.setBackgroundResource(R.drawable.square_btn_normal_gray);
		option3.setBackgroundResource(R.drawable.square_btn_normal_gray);
		option4.setBackgroundResource(R.drawable.square_btn_normal_gray);

		option1.setTextColor(getResources().getColor(R.color.black));
		option2.setTextColor(getResources().getColor(R.color.black));
		option3.setTextColor(getResources().getColor(R.color.black));
		option4.setTextColor(getResources().getColor(R.color.black));

		answerContainer.startAnimation(slideAnimation);
	}

	/**
	 * One Timer is reused, but each call schedules another task that fires at once and then every
	 * 1000 ms. TimerTask runs on the Timer's own thread, not the UI thread.
	 */
	protected void initStatusBar() {
		if (countdownTimer == null) {
			countdownTimer = new Timer();
		}
		countdownTimer.schedule(new EvaluationTimerTask(this), 0, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation);
		imageHelper = new HtmlImageGetter(this,
				ImageLoaderManager.getInstance(this).getImageLoader());
		titleText = getString(R.string.dialog_evaluation_title);
		initServices();
		// Set after initServices and before any questions arrive, so loadQuestions multiplies the
		// two-minute base.
		remainingTime = 2 * 60 * 1000;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops the timer thread and its pending tasks once the activity is gone; the
		// timer is null when no questions were ever loaded.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetches only while no questions are held, so coming back to this screen after a paper
		// has loaded does not request a new one.
		if (paperQuestions.size() == 0) {
			taskGetPaperData();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Slides the answer container left by its full measured width. Measured width is 0
			// before layout, so the animation is built when focus arrives and is rebuilt each time
			// focus returns.
			slideAnimation = new TranslateAnimation(0,
					-answerContainer.getMeasuredWidth(), 0, 0);
			slideAnimation.setDuration(300);
		}
	}
    
    /**
     * Integer division sends timeLimit in whole seconds. The whole paperQuestions list, including
     * each StudentAnswer, is serialized with fastjson, and the reply goes to
     * TranscriptsResponseCallback.
     */
    public void submitPaper() {
		HttpHelper.sendRequest(this, ApiEndpoints.submitPaperUrl,
				new TranscriptsResponseCallback(this),
				new TranscriptsTypeReference(this).getType(),
				ApiRequests.submitPaper(paper.getId() + "", timeLimit / 1000,
						JSONArray.toJSONString(paperQuestions)));
	}


	/*
	 * 发起网络请求 获取数据
	 */
	public void taskGetPaperData() {
		// The reply is parsed with the type from PaperDetailTypeReference and handled by
		// EvaluationResponseCallback.
		HttpHelper.sendRequest(this, ApiEndpoints.createPaperUrl,
				new EvaluationResponseCallback(this),
				new PaperDetailTypeReference(this).getType(),
				ApiRequests.getCreatePaper());
	}
}
