/*
 * Lets the user pick a grade phase from a grid loaded from the server, edit a nickname and school
 * address, and save all three to the student profile. onCreate reads the grade, phase and entry
 * type from the intent. It then builds the title bar and grid, requests the phase list and
 * pre-fills the two text fields from the logged-in user. Listener classes built with this activity
 * fill gradeList, handle grid taps and the confirm button, and post the save through setGradeData
 * using the phase, nickname and schoolAddress fields. Entry type 3 takes away both back routes.
 */
package com.ixsalin.activity.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Grade;
import com.ixsalin.model.Phase;
import com.ixsalin.widget.MyGridView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;

/**
 * 选择年级
 */
public class ChooseGradeActivity extends BaseActivity {

	private MyGridView gradeGridView;
	private LinearLayout headerLayout;

	/**
	 * 年级的list
	 */
	ArrayList<Object> gradeList;
	/**
	 * The adapter wraps gradeList itself, so code that appends to the list must then notify the
	 * adapter.
	 */
	SelectAdapter gradeAdapter;
	EditText nicknameEdit;
	EditText schoolAddressEdit;

	public static String TYPE_EXTRA = "TYPE";
	public static String GRADE_EXTRA = "GRADE";
	public static String PHASE_EXTRA = "PHASE";
	/**
	 * Type 2 hides the header layout; any other value except 3 leaves the title bar and header as
	 * they are.
	 */
	int type = 1; // 3为登录进入
	Grade grade;
	Phase phase;
	String nickname;
	String schoolAddress;

	private void initStatusBar() {
		initTitleBar(R.string.choose_grade);
		headerLayout = ViewFinder.find(this,
				R.id.choose_grade_header_layout);
		schoolAddressEdit = ViewFinder.find(this,
				R.id.choose_grade_school_address_edit);
		nicknameEdit = ViewFinder.find(this,
				R.id.choose_grade_nickname_edit);
		// Type 3 removes the back arrow, and onKeyDown swallows the back key for the same type.
		if (type == 3) {
			titleBar.disableLeftImageView();
		} else if (type == 2) {
			headerLayout.setVisibility(View.GONE);
		}
		titleBar.link(this);
		titleBar.setRightTextView(getString(R.string.confirm),
				new GradeConfirmListener(this));

		gradeGridView = ViewFinder.find(this,
				R.id.choose_grade_grid_view);
		gradeList = new ArrayList<Object>();
		gradeAdapter = new SelectAdapter(this, gradeList, 1);
		gradeGridView.setAdapter(gradeAdapter);
		gradeGridView.setOnItemClickListener(gridItemClickListener);

	}

	/**
	 * Built at field initialisation, before onCreate runs, so it already exists when initStatusBar
	 * attaches it to the grid.
	 */
	public AdapterView.OnItemClickListener gridItemClickListener = new GradeItemClickListener(
			this);

	final void initServices() {
		// A phase id of 0 or below counts as no selection, so nothing is highlighted.
		if (phase != null && phase.getId() > 0) {
			gradeAdapter.setSelected(phase.getText());
			gradeAdapter.notifyDataSetChanged();
		}
	}

	public void setGradeData() {
		// Sends the values that phase, nickname and schoolAddress hold at call time; phase must be
		// non-null because its grade id and id are read here.
		HttpHelper.sendRequest(this, ApiEndpoints.saveStudentUrl,
				new ChooseGradeResultListener(this),
				new ChooseGradeType(this).getType(),
				ApiRequests.getUpdateStudentGradeRequestParams(phase.getGrade_id(),
						phase.getId(), app.getShareIntValues(AppConstants.uidKey), app
								.getLoginUser().getUser_type(), nickname,
						schoolAddress));
	}

	public void taskPhaseSubject() {
		HttpHelper.sendRequest(this, ApiEndpoints.phaseListUrl,
				new GradeListListener(this), new GradeListType(this).getType(),
				ApiRequests.getRequestParams(), true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_grade);

		grade = (Grade) getIntent().getSerializableExtra(GRADE_EXTRA);
		phase = (Phase) getIntent().getSerializableExtra(PHASE_EXTRA);
		// With no extra the type defaults to 1, the ordinary entry.
		type = getIntent().getIntExtra(TYPE_EXTRA, 1);

		// 初始化titlebar
		initStatusBar();
		initLoadingDialog();

		// 请求服务端数据
		taskPhaseSubject();
		nickname = app.getLoginUser().getNick();
		schoolAddress = app.getUserDetail().getStudentDetail().getStudent()
				.getSchool_address();
		if (nickname != null) {
			// Only the prefill is cut to 8 characters, so a 10-character nickname shows its first
			// 8, while the nickname field still holds all 10.
			if (nickname.length() > 8) {
				nicknameEdit.setText(nickname.substring(0, 8));
			} else {
				nicknameEdit.setText(nickname);
			}
		}
		// Puts the caret after any prefilled text; an empty field gives position 0.
		nicknameEdit.setSelection(nicknameEdit.getText().length());
		if (schoolAddress != null) {
			// The address prefill is cut to 30 characters in the same way.
			if (schoolAddress.length() > 30) {
				schoolAddressEdit.setText(schoolAddress.substring(0, 30));
			} else {
				schoolAddressEdit.setText(schoolAddress);
			}
		}
		schoolAddressEdit.setSelection(schoolAddressEdit.getText().length());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (type == 3) {
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}

		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		// Refetches only when the login-refresh flag is set and no grades have loaded yet, so a
		// filled grid is not requested again.
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
			if (gradeList.size() == 0) {
				taskPhaseSubject();
			}
		}
		super.onResume();
	}
}
