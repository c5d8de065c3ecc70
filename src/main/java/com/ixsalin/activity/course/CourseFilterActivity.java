/*
 * Lets the user filter courses by season, time period and subject for a chosen campus and grade.
 * onCreate reads the campus, grade, phase, season, period and subject-id string from the intent
 * and builds the three grids in initStatusBar. It then loads seasons from the app cache or the
 * network, and fetches the phase's subjects. loadPeriodsForSeason refills the period grid for a
 * season. initServices rebuilds subjectCheckMap from idsString against the current subject list,
 * and collectSelection turns the map back into ids and texts. Campus and grade pickers report back
 * through onActivityResult with request codes 1 and 2.
 */
package com.ixsalin.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.activity.login.SelectAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.Campus;
import com.ixsalin.model.CampusDetail;
import com.ixsalin.model.CourseUserDetail;
import com.ixsalin.model.CourseUserPeriod;
import com.ixsalin.model.CourseUserPeriodItem;
import com.ixsalin.model.CourseUserSeason;
import com.ixsalin.model.Grade;
import com.ixsalin.model.OpenCity;
import com.ixsalin.model.Phase;
import com.ixsalin.model.PhaseSubjectDetail;
import com.ixsalin.model.Subject2;
import com.ixsalin.widget.MyGridView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 选择季节,时间段,科目的筛选功能
 */
public class CourseFilterActivity extends BaseActivity {
	/**
	 * Intent extra keys shared with callers for the selected season, the subject id string, the
	 * subject text string and the period.
	 */
	public static String courseUserSeasonKey = "COURSEUSERSEASON";
	public static String idsKey = "IDS";
	public static String textsKey = "TEXTS";
	public static String coursePeriodKey = "COURSEPEROID";

	OpenCity openCity;
	Campus campus;
	Grade grade;
	Phase phase;
	/**
	 * Starts as openCity plus campus from the intent and is replaced whole by a campus picker
	 * result.
	 */
	CampusDetail selectedCampus;
	CourseUserSeason selectedSeason;
	CourseUserPeriod selectedPeriod;
	Subject2 selectedSubject;
	/**
	 * Holds the chosen subject ids as strings, with each key equal to its value. It is created
	 * lazily and cleared on every initServices call.
	 */
	private HashMap<String, String> selectedIds;
	
	/**
	 * "0" means all subjects. Otherwise it holds ids that each end in a comma, such as "3,5,".
	 * textsString holds the matching names with no separator.
	 */
	String idsString = "";
	String textsString = "";

	public AdapterView.OnItemClickListener itemClickListener = new CourseFilterItemClickListener(this);
	View.OnClickListener clickListener = new CourseFilterButtonClickListener(this);

	private MyGridView seasonGrid, periodGrid, subjectGrid;
	SelectAdapter seasonAdapter, subjectAdapter, periodAdapter;
	ArrayList<Object> seasonList, subjectList, periodList;
	private TextView campusText, gradeText;

	/** key:subject; value:isChecked */
	LinkedHashMap<Subject2, Boolean> subjectCheckMap;

	/**
	 * 初始化基本管理
	 */
	private void initStatusBar() {
		// grade, phase, openCity and campus must already be set from the intent, because their
		// text is written below.
		initLoadingDialog();
		initTitleBar(R.string.course_filter);
		titleBar.link(this);
		titleBar.setRightTextView(getString(R.string.save), new CourseFilterSaveClickListener(this));

		seasonGrid = ViewFinder.find(this, R.id.season_grid);
		seasonList = new ArrayList<Object>();
		seasonAdapter = new SelectAdapter(this, seasonList, 4);
		seasonGrid.setAdapter(seasonAdapter);
		seasonGrid.setOnItemClickListener(itemClickListener);

		periodGrid = ViewFinder.find(this, R.id.period_grid);
		periodList = new ArrayList<Object>();
		periodAdapter = new SelectAdapter(this, periodList, 9);
		periodGrid.setAdapter(periodAdapter);
		periodGrid.setOnItemClickListener(itemClickListener);

		subjectGrid = ViewFinder.find(this, R.id.subject_grid);
		subjectList = new ArrayList<Object>();
		subjectCheckMap = new LinkedHashMap<Subject2, Boolean>();
		subjectAdapter = new SelectAdapter(this, subjectList, 5, subjectCheckMap);
		subjectGrid.setAdapter(subjectAdapter);
		subjectGrid.setOnItemClickListener(itemClickListener);

		campusText = ViewFinder.find(this, R.id.course_filter_class_tv);
		gradeText = ViewFinder.find(this, R.id.grade);
		gradeText.setText(grade.getText() + phase.getText());
		campusText.setText(openCity.getName() + campus.getCampus_name());
		campusText.setOnClickListener(clickListener);
		gradeText.setOnClickListener(clickListener);
	}

	/**
	 * 加载所选季节的时间段
	 */
	final void loadPeriodsForSeason(String text) {
		// With a season text, copies that season's periods from the app-wide season cache, matched
		// by text. With null, it takes the first entry of seasonList. The first period becomes
		// selectedPeriod and is highlighted, and an empty result clears the highlight. If
		// seasonList is empty, the period list stays empty and selectedPeriod is left unchanged.
		periodList.clear();
		if (seasonList.size() > 0) {
			if (text != null) {
				// 先获取该季节的时间
				for (CourseUserDetail season : app.getCourseUserSeasonDetails()) {
					if (season.getCourseUserSeason().getText().equals(text)) {
						periodList.addAll(season.getCourseUserPeriodDetail());
						break;
					}
				}
			} else {
				// 获取第一个季节的时间
				CourseUserDetail season = (CourseUserDetail) seasonList.get(0);
				periodList.addAll(season.getCourseUserPeriodDetail());
			}
			if (periodList.size() > 0) {
				CourseUserPeriodItem item = (CourseUserPeriodItem) periodList.get(0);
				selectedPeriod = item.getCourseUserPeriod();
				periodAdapter.setSelected(selectedPeriod.getText());
			} else {
				periodAdapter.setSelected("");
			}
		}

		// Notifies in every case, so a cleared period list is redrawn even when there are no
		// seasons.
		periodAdapter.notifyDataSetChanged();

	}

	final void initServices() {
		// "0" checks every subject in the current list.
		if (idsString.equals("0")) {
			subjectCheckMap.clear();
			// The double cast reads the Object list as PhaseSubjectDetail items, so every element
			// must be of that type.
			for (PhaseSubjectDetail detail : (ArrayList<PhaseSubjectDetail>) (ArrayList) subjectList) {
				Subject2 subjectBean = detail.getSubject();
				subjectCheckMap.put(subjectBean, true);
			}
		} else {
			if(selectedIds==null)
				selectedIds =  new HashMap<String, String>();
			selectedIds.clear();

			// String.split drops trailing empty strings, so "3,5," becomes ["3","5"]. Subjects 3
			// and 5 are then checked and the rest unchecked.
			String[] ids = idsString.split(",");
			if(ids!=null){
				for (int i = 0; i < ids.length; i++) {
					selectedIds.put(ids[i], ids[i]);
				}
			}

			subjectCheckMap.clear();
			for (PhaseSubjectDetail detail : (ArrayList<PhaseSubjectDetail>) (ArrayList) subjectList) {
				Subject2 subjectBean = detail.getSubject();
				// Ids are compared as strings, so subject id 3 matches the key "3".
				if (selectedIds.get(subjectBean.getId() + "") != null) {
					subjectCheckMap.put(subjectBean, true);
				} else
					subjectCheckMap.put(subjectBean, false);
			}
		}

	}

	/**
	 * 获取选择的科目ID 如果全科目，则ID为0, 选择个别科目的ID，将个别ID用逗号分隔
	 */
	final boolean collectSelection(){

		// Walks the map in insertion order. A checked subject with id 0 overwrites everything
		// collected so far with "0" and its own text, then stops, so "all" wins over individual
		// picks. Otherwise each checked id is appended with a trailing comma, e.g. checked ids 3
		// and 5 give "3,5,". When nothing is checked it shows a toast and returns false.
		idsString = "";
		textsString = "";
		for (Map.Entry<Subject2, Boolean> entry : subjectCheckMap.entrySet()) {
			if (!entry.getValue())
				continue;

			Subject2 item = entry.getKey();
			if (item.getId() == 0) {
				idsString = item.getId() + "";
				textsString = item.getText();
				break;
			}

			idsString += entry.getKey().getId() + ",";
			textsString += entry.getKey().getText();
		}

		if (idsString.length() == 0) {
			showToast(R.string.course_choose_subject);
			
			return false;
		}
		
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves the filter state untouched.
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
		// The campus result replaces openCity, selectedCampus and campus. The text here shows only
		// the campus name, without the city prefix that initStatusBar adds.
		case 1:

			openCity = (OpenCity) data.getSerializableExtra(ChooseSchoolActivity.OPEN_CITY_EXTRA);
			selectedCampus = (CampusDetail) data.getSerializableExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA);
			campus = selectedCampus.getCampus();
			campusText.setText(campus.getCampus_name());
			break;
		case 2:
			grade = (Grade) data.getSerializableExtra(ChooseGradeActivity.GRADE_EXTRA);
			phase = (Phase) data.getSerializableExtra(ChooseGradeActivity.PHASE_EXTRA);
			gradeText.setText(grade.getText() + phase.getText());
			// Clears the chosen subject ids before the new phase's subjects are fetched, so old
			// picks are not matched against the new list.
			idsString = "";
			taskGetSubjectData();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_filter);

		openCity = (OpenCity) getIntent().getSerializableExtra(ChooseSchoolActivity.OPEN_CITY_EXTRA);

		// The extra under CAMPUS_DETAIL_EXTRA is read as a plain Campus here and wrapped into a
		// new CampusDetail.
		campus = (Campus) getIntent().getSerializableExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA);

		selectedCampus = new CampusDetail();
		selectedCampus.setOpenCity(openCity);
		selectedCampus.setCampus(campus);

		grade = (Grade) getIntent().getSerializableExtra(ChooseGradeActivity.GRADE_EXTRA);
		phase = (Phase) getIntent().getSerializableExtra(ChooseGradeActivity.PHASE_EXTRA);

		selectedSeason = (CourseUserSeason) getIntent().getSerializableExtra(courseUserSeasonKey);
		idsString = getIntent().getStringExtra(idsKey);
		textsString = getIntent().getStringExtra(textsKey);

		initStatusBar();
		// When the app already caches seasons, the network call is skipped. In that branch
		// selectedSeason must be non-null.
		if (app.getCourseUserSeasonDetails() == null)
			taskGetSeasonData();
		else {
			seasonList.clear();
			seasonList.addAll(app.getCourseUserSeasonDetails());
			seasonAdapter.setSelected(selectedSeason.getText());
			seasonAdapter.notifyDataSetChanged();
			loadPeriodsForSeason(selectedSeason.getText());
			// 显示选中的coursePeriod
			selectedPeriod = (CourseUserPeriod) getIntent().getSerializableExtra(coursePeriodKey);
			if (selectedPeriod != null) {
				periodAdapter.setSelected(selectedPeriod.getText());
				periodAdapter.notifyDataSetChanged();
			}
		}

		// Subjects are fetched whichever way the seasons were obtained.
		taskGetSubjectData();
	}

	public void taskGetSeasonData() {
		// CourseSeasonResponseListener handles the reply. The type token tells the parser which
		// generic list type to build.
		HttpHelper.sendRequest(this, ApiEndpoints.courseSeasonUsersUrl, new CourseSeasonResponseListener(this),
				new CourseSeasonListType(this).getType(), ApiRequests.getRequestParams());
	}

	public void taskGetSubjectData() {
		// Sends the current phase id as the string parameter phase_id, so phase must be set before
		// this call.
		HttpHelper.sendRequest(this, ApiEndpoints.phaseSubjectListUrl, new CourseSubjectResponseListener(this),
				new CourseSubjectListType(this).getType(),
				ApiRequests.getRequestParams("phase_id", phase.getId() + ""));
	}
}
