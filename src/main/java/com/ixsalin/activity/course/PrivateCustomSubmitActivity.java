/*
 * Collects a phone number and subjects for a private-custom application and submits them. onCreate
 * calls initServices first to read the device line number, which initStatusBar uses to prefill the
 * mobile field, with the user's stored mobile as fallback. Grade and phase come from the app's
 * choose-course values or the user detail, and then the phase's subjects are fetched.
 * setStatusBarTranslucent sets every subject's flag in subjectCheckMap, and updateAllCheckState
 * derives the all entry's flag. buildSubjectIds produces the id string that getMemberApplySave
 * sends.
 */
package com.ixsalin.activity.course;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.SelectAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.Grade;
import com.ixsalin.model.Phase;
import com.ixsalin.model.PhaseSubjectDetail;
import com.ixsalin.model.Subject2;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.MyGridView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PrivateCustomSubmitActivity extends BaseActivity {

	private MyGridView subjectGrid;
	SelectAdapter subjectAdapter;
	ArrayList<Object> subjectList;
	/**
	 * Maps each subject to its checked flag in insertion order. The same map is passed to
	 * SelectAdapter.
	 */
	LinkedHashMap<Subject2, Boolean> subjectCheckMap;
	private Grade grade;
	private Phase phase;
	String enteredMobile;
	String subjectIds;
	EditText mobileInput;
	private String phoneNumber;
	/**
	 * The map key that updateAllCheckState sets to whether every other subject is checked.
	 */
	Subject2 allSubject;
	private String title;
	private int courseApplyId;
	private int openCityId;
	private int campusId;
	private TextView submitView;
	private TextView titleView;
	private String mobileNumber;

	private View.OnClickListener submitClickListener = new SubmitClickListener(this);

	public AdapterView.OnItemClickListener itemClickListener = new SubjectItemClickListener(this);

	private void initStatusBar() {
		initTitleBar(R.string.private_my);
		titleBar.link(this);
		initLoadingDialog();
		title = getIntent().getStringExtra("title");
		// These integer extras default to 0 when the caller omits them.
		courseApplyId = getIntent().getIntExtra("courseApply_id", 0);
		openCityId = getIntent().getIntExtra("openCity_id", 0);
		campusId = getIntent().getIntExtra("campus_id", 0);

		mobileInput =   ViewFinder.find(this, R.id.mobile_only);
		// phoneNumber was filled by initServices, which onCreate calls before this method.
		if(phoneNumber !=null&&!phoneNumber.equals("")){
			// 非11位号码时去掉前3位(如国家区号)
			if(phoneNumber.length()!=11){
				// For example, a 14-character value keeps its last 11 characters.
				mobileNumber= phoneNumber.substring(3, phoneNumber.length());
			}else{
				mobileNumber = phoneNumber;
			}
			mobileInput.setText(mobileNumber);
			mobileInput.setSelection(mobileNumber.length());
		}else{
			// The user detail must be present whenever the device gives no line number.
			String mobile = app.getUserDetail().getUser().getMobile();
			if(mobile!=null&&mobile.length()>0){
				mobileInput.setText(mobile);
			    mobileInput.setSelection(mobile.length());
			}
		}
		
					
		submitView = ViewFinder.find(this, R.id.tv_mobile);
		submitView.setOnClickListener(submitClickListener);
		subjectGrid = ViewFinder.find(this, R.id.private_order_subject_gridview);
		subjectList = new ArrayList<Object>();
		subjectCheckMap = new LinkedHashMap<Subject2, Boolean>();
		subjectAdapter = new SelectAdapter(this, subjectList, 7, subjectCheckMap);
		subjectGrid.setAdapter(subjectAdapter);
		subjectGrid.setOnItemClickListener(itemClickListener);
		titleView = ViewFinder.find(this, R.id.title);
		titleView.setText(title);
		View topView = ViewFinder.find(this, R.id.top);
		// Sets the top view's height to half of the display height.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.getDisplayHeight(this) / 2);
		topView.setLayoutParams(layoutParams);
	}

	/**
	 * 设置所有科目的选中状态
	 */
	final void setStatusBarTranslucent(boolean isTranslucent) {
		// Rebuilds the map from subjectList, giving every subject the same flag. Because the map
		// is cleared first, keys not in the current list, such as a stale allSubject, are dropped.
		subjectCheckMap.clear();
		for (PhaseSubjectDetail phaseSubject : (ArrayList<PhaseSubjectDetail>) (ArrayList) subjectList) {
			Subject2 subjectBean = phaseSubject.getSubject();
			subjectCheckMap.put(subjectBean, isTranslucent);
		}
	}

	private void initServices() {
		// getLine1Number can return null or an empty string, and initStatusBar falls back to the
		// stored mobile in either case.
		TelephonyManager telephone = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		phoneNumber = telephone.getLine1Number();
	}

	final void updateAllCheckState() {
		// ANDs the flags of every entry whose text differs from the "all" string resource. For
		// example, one subject true and another false give false. With no other entries the result
		// stays true.
		boolean isAllSelected = true;
		for (Map.Entry<Subject2, Boolean> entry : subjectCheckMap.entrySet()) {
			if (!entry.getKey().getText().equals(getString(R.string.all))) {
				isAllSelected &= entry.getValue();
			}
		}
		subjectCheckMap.put(allSubject, isAllSelected);
	}

	final void buildSubjectIds() {
		// Joins the ids of checked subjects with a trailing comma and skips id 0, so checked ids
		// 0, 2 and 4 give "2,4,". When nothing is checked the result is an empty string.
		subjectIds = "";
		for (Map.Entry<Subject2, Boolean> entry : subjectCheckMap.entrySet()) {
			if (entry.getValue()) {
				if (entry.getKey().getId() != 0) {
					subjectIds += entry.getKey().getId() + ",";
				}
			}
		}
	}

	public void getMemberApplySave() {
		// Sends subjectIds as last built, so buildSubjectIds must run first. The mobile number is
		// read straight from the input field, and grade and phase must be set.
		HttpHelper.sendRequest(this, ApiEndpoints.saveBatchMemberApplyUrl, new SubmitResponseCallback(this),
				new StringListTypeReference(this).getType(),
				ApiRequests.savePrivateCustomSubject(openCityId, campusId, app.getLoginUser().getId(), courseApplyId, grade.getId(), phase.getId(), subjectIds, mobileInput.getText() + ""));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_private_custom_apply);
		initServices();
		initStatusBar();
		// Grade and phase are resolved before taskSubjectData, which reads phase. That is after
		// initStatusBar, which does not use them.
		if (app.getChooseCourseGrade() != null)
			grade = app.getChooseCourseGrade();
		else
			grade = app.getUserDetail().getGrade();
		if (app.getChooseCoursePhase() != null)
			phase = app.getChooseCoursePhase();
		else
			phase = app.getUserDetail().getPhase();

		taskSubjectData();

	}

	public void taskSubjectData() {
		// Requests the subjects for the current phase id. SubjectResponseCallback handles the
		// reply.
		HttpHelper.sendRequest(this, ApiEndpoints.phaseSubjectListUrl, new SubjectResponseCallback(this), new SubjectListTypeReference(this).getType(),
				ApiRequests.getRequestParams("phase_id", "" + phase.getId()));
	}

}
