/*
 * Homework result screen showing the correct rate, right and wrong counts, score, points and both
 * comments. The record comes either from the intent or, when absent, from a request by homework
 * id. Both paths end in showResult. A refresh, or a resume while the login-refresh flag is set,
 * reloads the record. When a notice id is passed, the notice is marked as read.
 */
package com.ixsalin.activity.myhomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.ExerciseRecord;
import com.ixsalin.model.Homework;
import com.ixsalin.model.HomeworkDetail;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.notice.tasks.ServerTasks;
import com.lidroid.xutils.exception.HttpException;
import com.pascalwelsch.holocircularprogressbar.CircularProgressBar;
import com.tools.util.ViewFinder;

/**
 * 作业成绩页面
 */
public class TranscriptActivity extends BaseActivity {

	private LinearLayout scoreContainer;

	private LinearLayout detailLayout;

	// 圆形进度条
	private CircularProgressBar progressBar;

	private TextView rateText; // 正确率

	private TextView rightText; // 正确数目

	private TextView errorText; // 错误数目

	private TextView scoreText; // 得分

	private TextView pointText; // 积分

	private TextView teacherCommentText;

	private TextView selfCommentText;

	private TextView commentButton;

	/**
	 * Comes from the intent or the latest response. It is forwarded to the comment screen, and is
	 * null until a response arrives when the screen opens without one.
	 */
	private HomeworkDetail homeworkRecord;

	String homeworkId;

	/**
	 * Read from the same intent extra as homeworkId on the request path. It is used only to mark
	 * the notice as read.
	 */
	private String noticeHomeworkId;

	/**
	 * Binds the result views, hides the detail layout, starts the progress ring at 0 and wires
	 * both click targets.
	 */
	private void initStatusBar() {
		initTitleBar(R.string.my_homework);
		titleBar.link(this);

		scoreContainer = ViewFinder.find(this,
				R.id.homework_result);

		detailLayout = ViewFinder.find(this,
				R.id.detailLayout);
		detailLayout.setVisibility(View.GONE);

		progressBar = ViewFinder.find(this,
				R.id.progressBar);
		progressBar.setProgress(0);
		rateText = ViewFinder.find(this, R.id.progress_rate);
		rightText = ViewFinder.find(this, R.id.count_right);
		errorText = ViewFinder.find(this, R.id.count_error);

		scoreText = ViewFinder.find(this, R.id.score_value);
		pointText = ViewFinder.find(this, R.id.point_value);

		teacherCommentText = ViewFinder.find(this,
				R.id.teacher_comment);
		selfCommentText = ViewFinder.find(this, R.id.self_comment);

		commentButton = ViewFinder.find(this, R.id.comment_btn);
		commentButton.setOnClickListener(clickListener);
		findViewById(R.id.myhomework_transcript_selectanalysis_tv).setOnClickListener(
				new TranscriptClickListener(this));
	}

	/*** 显示作业成绩的所有信息 **/
	final void showResult(ExerciseRecord result, Homework homework) {
		// The rate is rights out of rights plus errors, as a percentage. For example, 3 right and
		// 1 wrong give 75. With no answers the value stays 0, which avoids the NaN of 0/0.
		float right = result.getRights();
		int totalCount = result.getRights() + result.getErrors();
		float progressValue = 0;
		if (totalCount > 0)
			progressValue = (right / totalCount) * 100;

		rightText.setText(String.format(getString(R.string.correct_count),
				result.getRights()));
		errorText.setText(String.format(getString(R.string.error),
				result.getErrors()));

		rateText.setText(CommonUtils.StringFormatDouble0(progressValue));
		progressBar.setProgress(progressValue);

		float score = 0;
		
		// A missing or empty score shows as 0. Non-numeric text makes Float.parseFloat throw.
		if (result.getScores() != null && result.getScores().length() > 0)
			score = Float.parseFloat(result.getScores());
		
		scoreText.setText(CommonUtils.FloatFormatInt(score));
		pointText.setText(result.getPoint_get());

		String teacherComment = result.getComment();
		String selfComment = homework.getComment();

		// A null or empty comment shows a placeholder text instead.
		if (teacherComment == null || teacherComment.length() <= 0) {
			teacherComment = getString(R.string.empty_comment);
		}

		if (selfComment == null || selfComment.length() <= 0) {
			selfComment = getString(R.string.empty_comment);
		}

		teacherCommentText.setText(teacherComment);
		selfCommentText.setText(selfComment);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homework_transcript);
		initStatusBar();
		// 得到作业记录

		homeworkRecord = (HomeworkDetail) this.getIntent().getSerializableExtra(
				HomeworkRecordActivity.DETAIL_KEY);

		// Without a serialized record the result must be fetched, so the homework id comes from
		// the intent extra instead.
		if (homeworkRecord == null) {
			homeworkId = getIntent().getStringExtra(MyHomeWork.homeworkIdExtra);
			taskHomeworkStat(); // 获取作业详情
		} else {
			homeworkId = homeworkRecord.getHomework().getId();
			showResult(homeworkRecord.getStudentHomework(),
					homeworkRecord.getHomework());
		}

		noticeHomeworkId = getIntent().getStringExtra(MyHomeWork.homeworkIdExtra);

		// The notice is marked read only when a non-empty id was passed.
		if(noticeHomeworkId != null && !"".equals(noticeHomeworkId)){
			ServerTasks.taskHomeworkNoticeRead(TranscriptActivity.this,
					noticeHomeworkId);
		}
	}

	/** 刷新作业成绩页面的数据内容 */
	@Override
	public void onRefreshData() {
		super.onRefreshData();
		taskHomeworkStat();

		ServerTasks.taskHomeworkNoticeRead(TranscriptActivity.this,
				noticeHomeworkId);

	}

	@Override
	protected void onResume() {
		// Clears the shared question details on every resume. The result is refetched only when
		// the app's login-refresh flag is set.
		app.setPaperQuestionDetails(null);
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
			taskHomeworkStat(); // 获取作业详情
		}
		super.onResume();
	}

	public void taskHomeworkStat() {
		// onStart and onErrorResponse do nothing, so a failed request leaves the screen unchanged
		// with no message.
		ResponseCallback<HomeworkDetail> callback = new ResponseCallback<HomeworkDetail>() {
			@Override
			public void onStart(String requestId) {
			}

			@Override
			public void onResponse(ApiResponse<HomeworkDetail> response) {
				if (CommonUtil.checkData(TranscriptActivity.this, response)) {
					homeworkRecord = response.getData();
					showResult(homeworkRecord.getStudentHomework(),
							homeworkRecord.getHomework());
				} else if (!response.isSuccess()) {
					showToast(response.getMsg());
				}
			}

			@Override
			public void onErrorResponse(HttpException error) {
			}
		};

		// The anonymous subclass keeps HomeworkDetail as the generic type that the request parses
		// into.
		TypeReference<HomeworkDetail> type = new TypeReference<HomeworkDetail>() {
		};

		HttpHelper.sendRequest(TranscriptActivity.this,
				ApiEndpoints.getHomeworkUrl, callback, type.getType(),
				ApiRequests.getRequestParamsForMain(homeworkId));
	}

	/**
	 * Only comment_btn is handled. It opens the comment screen with the current record.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.comment_btn:
				intent = new Intent(TranscriptActivity.this,
						HomeworkCommentActivity.class);
				intent.putExtra(HomeworkRecordActivity.DETAIL_KEY,
						homeworkRecord);
				startActivity(intent);
				break;
			}
		}
	};

}
