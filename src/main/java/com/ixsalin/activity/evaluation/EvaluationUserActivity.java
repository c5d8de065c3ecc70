/*
 * Shows the user's avatar, plus the grade, phase and subject chosen for the test. Grade and phase
 * start from the stored user detail. A RESULT_OK result with request code 1 replaces them and the
 * subject, using the extra keys that FilterPhaseSubjectActivity defines. Every resume checks a
 * shared flag that can close the screen, then requests the user's paper statistics.
 */
package com.ixsalin.activity.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Grade;
import com.ixsalin.model.Phase;
import com.ixsalin.model.PhaseDetail;
import com.ixsalin.model.Subject2;
import com.tools.util.ViewFinder;
import com.tools.widget.CircleImageView;

/**
 * 考一考用户处理页面
 */
public class EvaluationUserActivity extends BaseActivity {

	private CircleImageView avatarView;
	private LinearLayout gradeLayout;
	private LinearLayout phaseLayout;
	private TextView gradePhaseView;
	private TextView subjectView;
	TextView confirmButton;
	private TextView changeView;

	private Grade grade;
	private Phase phase;
	Subject2 subject;
	PhaseDetail gradePhase;

	/**
	 * Each label changes only when its value exists. If grade or phase is null, the grade label
	 * keeps its layout text. Grade and phase text are joined with no separator.
	 */
	private void initStatusBar() {
		if (grade != null && phase != null) {
			gradePhaseView.setText(grade.getText() + phase.getText());
		}
		if (subject != null) {
			subjectView.setText(subject.getText());
		}
	}

	private void initServices() {
		initTitleBar(R.string.evaluation_title);
		titleBar.link(this);

		//圆形Image
		avatarView = ViewFinder.find(this, R.id.avatarView);
		// The avatar URL is used only when the file, its small URL and a non-empty value are all
		// present. Otherwise the default icon is shown.
		if (app.getUserDetail().getFile() != null
				&& app.getUserDetail().getFile().getSmall_url() != null
				&& !"".equals(app.getUserDetail().getFile().getSmall_url())) {

			imageLoader.displayImage(app.getUserDetail().getFile()
					.getSmall_url(), avatarView);
		} else {//显示默认图标
			avatarView.setImageResource(R.mipmap.ic_member_image_default);
		}

		gradeLayout = ViewFinder.find(this, R.id.reset_phase);
		phaseLayout = ViewFinder.find(this, R.id.reset_subject);
		gradePhaseView = ViewFinder.find(this, R.id.gradePhaseView);
		subjectView = ViewFinder.find(this, R.id.subjectView);
		confirmButton = ViewFinder.find(this, R.id.history_record);
		// Confirm starts disabled, and nothing in this class enables it.
		confirmButton.setEnabled(false);
		changeView = ViewFinder.find(this, R.id.start_evaluation);
		//设置点击事件
		gradeLayout.setOnClickListener(clickListener);
		phaseLayout.setOnClickListener(clickListener);
		changeView.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
	}

	/**
	 * Field initializers run while the object is constructed, before onCreate. So this listener is
	 * already set when initServices attaches it, even though it is declared below.
	 */
	private View.OnClickListener clickListener = new EvaluationUserClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results leave the current grade, phase and subject unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// The extras are read with the same keys FilterPhaseSubjectActivity uses to read its
			// starting choice.
			case 1:
				//获取数据
				gradePhase = (PhaseDetail) data
						.getSerializableExtra(FilterPhaseSubjectActivity.PHASE_DETAIL_KEY);
				subject = (Subject2) data
						.getSerializableExtra(FilterPhaseSubjectActivity.SUBJECT_KEY);

				// Grade and phase are copied out of the returned detail so initStatusBar can show
				// the new choice.
				grade = gradePhase.getGrade();
				phase = gradePhase.getPhase();
				initStatusBar();
				break;

			default:
				break;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluation_user_activity);

		initServices();

		//获取年级和阶段
		grade = app.getUserDetail().getGrade();
		phase = app.getUserDetail().getPhase();

		// gradePhase is never null after onCreate. It stays empty when the user detail lacks grade
		// or phase.
		gradePhase = new PhaseDetail();
		if (grade != null && phase != null) {
			gradePhase.setGrade(grade);
			gradePhase.setPhase(phase);
		}
		initStatusBar();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// finish() does not return from this method. The flag is still cleared and the stats
		// request is still sent.
		if (app.getShareBooleanValues(AppConstants.evaluationIntoCourseKey))
			finish();
		// Clearing the flag means a single set of it closes the screen only once.
		app.setShareValues(AppConstants.evaluationIntoCourseKey, false);

		// Runs on every resume, including the first one after onCreate.
		taskPaperStat();
	}

	public void taskPaperStat() {
		HttpHelper.sendRequest(this, ApiEndpoints.paperStatUrl,
				new EvaluationUserStatCallback(this),
				new EvaluationUserStatTypeReference(this).getType(),
				ApiRequests.getRequestParams());
	}
}
