/*
 * Course selection screen. onCreate builds the lists and the CourseListAdapter that shares them,
 * binds the views, picks the season, period, grade, phase and campus from the intent and app
 * state, and requests the courses for those values. Courses flow from allCourses into
 * coursesBySubject (status 1 only, grouped by subject), then through filterBaseData into the
 * adapter-backed visibleCourses, courseKeys and checkedStates; isChooseParentData narrows these
 * after each pick. Because the adapter holds those very objects, they are cleared and refilled in
 * place, never reassigned. The filter and detail screens report back through onActivityResult.
 */
package com.ixsalin.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.evaluation.TranscriptsActivity;
import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Campus;
import com.ixsalin.model.CampusDetail;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.model.CourseSeason;
import com.ixsalin.model.CourseUserDetail;
import com.ixsalin.model.CourseUserPeriod;
import com.ixsalin.model.CourseUserSeason;
import com.ixsalin.model.Course;
import com.ixsalin.model.Grade;
import com.ixsalin.model.OpenCity;
import com.ixsalin.model.Phase;
import com.ixsalin.model.Subject2;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.elsavan.app.R;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CourseActivity extends BaseActivity {

	// Intent Extra
	public static String extraIsChoose = "ISCHOOSE";
	public static String extraCourseList = "COURSELIST";
	public static String extraChooseCourseId = "CHOOSECOURSEID";
	/**
	 * Its number is the most courses that may be picked; max_number and min_number decide the
	 * lower bound that validateSelection checks.
	 */
	CourseUserPeriod period;
	Phase phase;
	CourseUserSeason courseUserSeason;
	Course clickedCourse;
	ArrayList<CourseDetail> selectedCourses;
	OpenCity openCity;
	Grade grade;
	Campus campus;
	String filterId = "";
	String filterText = "";
	/**
	 * Id of a course to preselect, read from the intent. filterBaseData applies it once and then
	 * resets it to 0.
	 */
	private int chooseCourseId = 0;
	int listHeight = 0;
	// title
	private TextView headerText;
	private StickyListHeadersListView courseListView;
	/**
	 * allCourses holds the raw list, courseItems every grouped course, and visibleCourses the
	 * filtered subset the adapter shows.
	 */
	List<CourseDetail> allCourses, visibleCourses, courseItems;
	CourseListAdapter adapter;
	/**
	 * Parallel to courseItems and visibleCourses: the entry at each index is the subject name of
	 * the course at the same index.
	 */
	private List<String> courseKeys, subjectNames;
	HashMap<Integer, Boolean> checkedStates;
	
	private LinearLayout bottomBar;
	/**
	 * Set when the filter screen returns, so the following onResume skips reloading seasons once.
	 */
	private boolean skipFetch = false;
	NetWorkFrameLayout netWorkLayout;
	private HashMap<Integer, Boolean> checkedTemp;
	/**
	 * A linked map keeps subjects in the order they first appear in allCourses.
	 */
	private LinkedHashMap<String, ArrayList<CourseDetail>> coursesBySubject;
	
	/** Course ListItem Click Listener Callback */
	private AdapterView.OnItemClickListener itemClickListener = new CourseItemClickListener(this);

	View.OnClickListener clickListener = new CourseActivityClickListener(this);

	/**
	 * Reads headerText, so initViews must run first. With season data, it defaults to the first
	 * season and its first period, then switches to the season whose id matches the intent's
	 * CourseSeason. Without season data, it uses a placeholder season and period with id 0 and
	 * number 6.
	 */
	private void initStatusBar() {
		CourseSeason courseSeason = (CourseSeason) getIntent().getSerializableExtra(
				TranscriptsActivity.courseSeasonKey);
		 if (app.getCourseUserSeasonDetails() != null) {
			courseUserSeason = app.getCourseUserSeasonDetails().get(0).getCourseUserSeason();
			period = app.getCourseUserSeasonDetails().get(0).getCourseUserPeriodDetail().get(0)
					.getCourseUserPeriod();
			if (courseSeason != null) {
				for (CourseUserDetail item : app.getCourseUserSeasonDetails()) {
					if (courseSeason.getId() == item.getCourseUserSeason().getId()) {
						courseUserSeason = item.getCourseUserSeason();
						period = item.getCourseUserPeriodDetail().get(0).getCourseUserPeriod();
						break;
					}
				}
			}
		} else {
			courseUserSeason = new CourseUserSeason();
			courseUserSeason.setId(0);
			courseUserSeason.setText("");
			courseUserSeason.setNumber(6);

			period = new CourseUserPeriod();
			period.setId(0);
			period.setText("");
			period.setNumber(6);
		}

		// 设置课程选择界面全局筛选条件对应用户当前学校
		app.setChooseCourseCampusDetail(app.getCampusDetail());
		app.setChooseCourseGrade(app.getUserDetail().getGrade());
		app.setChooseCoursePhase(app.getUserDetail().getPhase());

		openCity = app.getCampusDetail().getOpenCity();// 当前城市
		campus = app.getCampusDetail().getCampus();// 当前校区

		chooseCourseId = getIntent().getIntExtra(extraChooseCourseId, 0);

		// A preselected course arrives with its grade and phase in the intent; otherwise the
		// user's own grade and phase are used. Both branches use filter id "0" and the same
		// header: city, campus, grade, phase, season, period and filter text joined with no
		// separator.
		if (chooseCourseId > 0) {
			grade = (Grade) getIntent().getSerializableExtra(ChooseGradeActivity.GRADE_EXTRA);
			phase = (Phase) getIntent().getSerializableExtra(ChooseGradeActivity.PHASE_EXTRA);
			filterId = "0";
			filterText = getString(R.string.course_choose_course);
			filterText = String.format(getString(R.string.course_filter_text), filterText);
			headerText.setText(openCity.getName() + campus.getCampus_name() + grade.getText()
					+ phase.getText() + courseUserSeason.getText() + period.getText() + filterText);

		} else {
			grade = app.getUserDetail().getGrade();
			phase = app.getUserDetail().getPhase();
			// 正常默认项是选课
			filterId = "0";
			filterText = getString(R.string.course_choose_course);
			filterText = String.format(getString(R.string.course_filter_text), filterText);
			headerText.setText(openCity.getName() + campus.getCampus_name() + grade.getText()
					+ phase.getText() + courseUserSeason.getText() + period.getText() + filterText);
		}
	}

	private void initServices() {
		allCourses = new ArrayList<CourseDetail>();
		
		courseKeys = new ArrayList<String>();
		visibleCourses = new ArrayList<CourseDetail>();
		checkedStates = new HashMap<Integer, Boolean>();
		
		subjectNames = new ArrayList<String>();
		courseItems = new ArrayList<CourseDetail>();
		checkedTemp = new HashMap<Integer, Boolean>();
		coursesBySubject = new LinkedHashMap<String, ArrayList<CourseDetail>>(); // 按科目分组的课程
		
		adapter = new CourseListAdapter(this, courseKeys, visibleCourses, checkedStates);
	}

	/**
	 * Rebuilds selectedCourses from the checked visible courses and counts them. Every visible
	 * course has a checkedStates entry, so the unboxing is defined. Example with number 3, max 3,
	 * min 2: one pick fails the minimum, two or three pass, four gives the too-many toast. With
	 * max 5, one pick passes, since the minimum applies only when number equals max. A period with
	 * number 0 rejects any pick with its own message.
	 */
	final boolean validateSelection() {
		boolean isValidate = true;
		if (null == selectedCourses) {
			selectedCourses = new ArrayList<CourseDetail>();
		} else {
			selectedCourses.clear();
		}
		int chooseNum = 0;
		for (int i = 0; i < visibleCourses.size(); i++) {
			Course item = visibleCourses.get(i).getCourse();
			if (checkedStates.get(item.getId())) {
				chooseNum++;
				selectedCourses.add(visibleCourses.get(i));
			}
		}
		if (chooseNum > 0 && chooseNum <= period.getNumber()) {
			// 只有当课程达到上限时才去判断下限
			if (period.getNumber() == period.getMax_number()) {
				if(chooseNum>=period.getMin_number()){
					isValidate = true;
				} else {
					isValidate = false;
					showToast(String.format(getString(R.string.course_filter_min_text), period.getMin_number()));
				}
			} else {
				isValidate = true;
			}
		} else if (chooseNum == 0) {
			isValidate = false;
			showToast(R.string.course_validate_null_text);
		} else {
			isValidate = false;
			if (period.getNumber() == 0) {
				showToast(String.format(getString(R.string.course_validate_filter_null_text),period.getText()));
			} else {
				showToast(String.format(getString(R.string.course_validate_more_text),
						period.getNumber()));
			}
		}
		return isValidate;
	}

	private void initViews() {
		initTitleBar(R.string.course_title);
		titleBar.link(this);
		titleBar.setRightTextView(getString(R.string.course_submit_text),
				new SubmitCourseClickListener(this));
		
		headerText = ViewFinder.find(this, R.id.course_fragment_tags);
		headerText.setOnClickListener(clickListener);
		
		netWorkLayout = ViewFinder.find(this, R.id.id_stickynavlayout_course);
		netWorkLayout.initLoadView(this);
		
		courseListView = ViewFinder.find(this, R.id.course_list_view);
		courseListView.addFooterView(CommonUtils.getMoreLayout(this));
		courseListView.setAdapter(adapter);
		courseListView.setOnItemClickListener(itemClickListener);
		
		bottomBar = ViewFinder.find(this, R.id.course_activity_choose_bottom);
		bottomBar.setOnClickListener(clickListener);
		
	}

	/**
	 * Clears every container in place, since the adapter and groupBySubject keep using the same
	 * objects; callers reload right after.
	 */
	private void clearLists() {
		allCourses.clear();
		coursesBySubject.clear();
		
		courseItems.clear();
		subjectNames.clear();
		checkedTemp.clear();
		
		visibleCourses.clear();
		courseKeys.clear();
		checkedStates.clear();
	}

	/**
	 * Appends to coursesBySubject without clearing it first, so clearLists must run before new
	 * data is grouped. Only courses whose status is 1 are kept.
	 */
	final void groupBySubject() {
		for (CourseDetail itemDetail : allCourses) {
			if (itemDetail.getCourseStatus().getStatus() == 1) {
				Subject2 subject = itemDetail.getSubject();
				if (coursesBySubject.get(subject.getText()) != null) {
					ArrayList<CourseDetail> temp = coursesBySubject.get(subject.getText());
					temp.add(itemDetail);
					coursesBySubject.put(subject.getText(), temp);
				} else {
					ArrayList<CourseDetail> temp = new ArrayList<CourseDetail>();
					temp.add(itemDetail);
					coursesBySubject.put(subject.getText(), temp);
				}
			}
		}
		// 准备数据源
		filterBaseData();
	}

	/**
	 * Flattens the groups into courseItems and subjectNames, kept at matching indexes and all
	 * unchecked, then copies them into the adapter's lists.
	 */
	public void filterBaseData() {
		courseItems.clear();
		subjectNames.clear();
		checkedTemp.clear();
		visibleCourses.clear();
		courseKeys.clear();
		checkedStates.clear();

		ArrayList<CourseDetail> courseList = new ArrayList<CourseDetail>();
		for (Map.Entry<String, ArrayList<CourseDetail>> item : coursesBySubject.entrySet()) {
			for (CourseDetail course : item.getValue()) {
				courseItems.add(course);
				subjectNames.add(item.getKey());// 将所有的项目归纳到固定模块的数据列表中
				checkedTemp.put(course.getCourse().getId(), false);
			}
		}
		visibleCourses.addAll(courseItems);
		courseKeys.addAll(subjectNames);
		checkedStates.putAll(checkedTemp);

		// 只有第一次需要更新键值对
		if (chooseCourseId > 0) {
			checkedStates.put(chooseCourseId, true);
			chooseCourseId = 0;
			// Filtering right away hides courses that clash with the preselected one.
			isChooseParentData();
		}
	}

	// 按已选课程过滤列表
	public void isChooseParentData() {
		// 已选科目字符串与时段字符串组合
		String choosedSubjectName = "", choosedSubjectTime = "";
		// Collects the subject and the "period_campusTime" key of each checked course, each
		// wrapped in commas so contains matches whole tokens: ",2_5," is found in ",2_5," but not
		// in ",12_5,".
		for (int position = 0; position < visibleCourses.size(); position++) {
			CourseDetail item = visibleCourses.get(position);
			if (checkedStates.get(item.getCourse().getId())) {
				choosedSubjectName += "," + item.getSubject().getText() + ",";
				choosedSubjectTime += "," + item.getCoursePeriod().getId() + "_"
						+ item.getCampusTime().getId() + ",";
			}
		}

		// 用于构造判断的数据
		List<String> subjectNamesNew = new ArrayList<String>();
		List<CourseDetail> courseItemsNew = new ArrayList<CourseDetail>();
		HashMap<Integer, Boolean> checkedStatesNew = new HashMap<Integer, Boolean>();
		// Walks all grouped courses. In an already chosen subject, only the checked course stays.
		// In any other subject, a course stays unchecked unless a checked course already takes its
		// slot. Example: with Math checked in slot 2_5, the other Math courses and English in 2_5
		// drop out, while English in 3_5 stays. Checked states of dropped courses are not kept.
		for (int positionAll = 0; positionAll < subjectNames.size(); positionAll++) {
			CourseDetail itemAll = this.courseItems.get(positionAll);
			Course subject = itemAll.getCourse();
			String subjectValue = subjectNames.get(positionAll);
			String subjectTime = itemAll.getCoursePeriod().getId() + "_" + itemAll.getCampusTime().getId();
			if (choosedSubjectName.contains("," + subjectValue + ",")) {
				if (checkedStates.get(subject.getId()) != null && checkedStates.get(subject.getId())) {
					courseItemsNew.add(this.courseItems.get(positionAll));
					subjectNamesNew.add(subjectNames.get(positionAll));
					checkedStatesNew.put(subject.getId(),true);
				}
			} else if (!choosedSubjectTime.contains("," + subjectTime + ",")) {
				courseItemsNew.add(this.courseItems.get(positionAll));
				subjectNamesNew.add(subjectNames.get(positionAll));
				checkedStatesNew.put(subject.getId(),false);
			}
		}
		
		// Refilled in place so the adapter sees the new contents on notifyDataSetChanged.
		visibleCourses.clear();
		courseKeys.clear();
		checkedStates.clear();
		
		visibleCourses.addAll(courseItemsNew);
		courseKeys.addAll(subjectNamesNew);
		checkedStates.putAll(checkedStatesNew);
		
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 returns whether the clicked course was chosen, so clickedCourse must already
		// hold that course. Request 2 brings every filter value back from the filter screen.
		// Request 3 only reloads.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				boolean isChoosed = data.getBooleanExtra(extraIsChoose, false);
				checkedStates.put(clickedCourse.getId(), isChoosed);
				isChooseParentData();
				break;
			case 2:
				skipFetch = true;
				openCity = (OpenCity) data.getSerializableExtra(ChooseSchoolActivity.OPEN_CITY_EXTRA);
				campus = (Campus) data.getSerializableExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA);
				grade = (Grade) data.getSerializableExtra(ChooseGradeActivity.GRADE_EXTRA);
				phase = (Phase) data.getSerializableExtra(ChooseGradeActivity.PHASE_EXTRA);
				courseUserSeason = (CourseUserSeason) data.getSerializableExtra(CourseFilterActivity.courseUserSeasonKey);
				period = (CourseUserPeriod) data.getSerializableExtra(CourseFilterActivity.coursePeriodKey);
				filterId = data.getStringExtra(CourseFilterActivity.idsKey);
				filterText = data.getStringExtra(CourseFilterActivity.textsKey);
				filterText = String.format(getString(R.string.course_filter_text), filterText);

				headerText.setText(openCity.getName() + campus.getCampus_name() + grade.getText()
						+ phase.getText() + courseUserSeason.getText() + period.getText()
						+ filterText);
				// The fields are assigned first because taskGetCourseData reads them when it
				// builds the request.
				onRefreshData();
				CampusDetail item = new CampusDetail();
				item.setOpenCity(openCity);
				item.setCampus(campus);
				// 对应缓存更新
				app.setChooseCourseCampusDetail(item);
				app.setChooseCourseGrade(grade);
				app.setChooseCoursePhase(phase);
				break;
			case 3:
				clearLists();
				taskGetCourseData();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course);
		
		app.addFinishActivity(this);
		// Order matters: the adapter must exist before initViews attaches it, headerText before
		// initStatusBar writes to it, and the ids before the request reads them.
		initServices();
		initViews();
		initStatusBar();
		taskGetCourseData();
	}

	@Override
	public void onRefreshData() {
		clearLists();
		taskGetCourseData();
	}

	@Override
	protected void onResume() {
		// Request 2 in onActivityResult sets skipFetch before this resume runs, so that return
		// skips the season reload.
		if (!skipFetch) {
			taskGetSeasonData();
		}
		// 登录页面重新返回
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
			// The flag is read before super.onResume, because BaseActivity.onResume resets it to
			// false.
			onRefreshData();
		}
		skipFetch = false;
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// 按可见区域计算列表区域的高度
		if (hasFocus) {
			// Only while no courses are loaded, the network layout gets the height left below the
			// title and header bars and above the bottom bar. Example: display 1920, visible top
			// 72, title 144, header 96, bottom 120 gives 1920 - 72 - 144 - 96 - 120 = 1488.
			if (allCourses.size() == 0) {
				Rect outRect1 = new Rect();
				getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
				int displayTop = outRect1.top;
				listHeight = CommonUtils.getDisplayHeight(this) - displayTop
						- titleBar.getHeight() - headerText.getHeight() - bottomBar.getHeight();
				netWorkLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, listHeight));
			}
		}
	}

	// <-------------------------- Api Request--------------------------------/>
	public void taskGetCourseData() {
		// Sends the current season, period, grade, campus and phase ids plus filterId, so all of
		// those fields must be non-null.
		HttpHelper.sendRequest(this, ApiEndpoints.chooseCourseUrl, new CourseListResponseCallback(this),
				new CourseListTypeReference(this).getType(),
				ApiRequests.getCouseChoose(courseUserSeason.getId(), period.getId(),
						grade.getId(), campus.getId(), phase.getId(), filterId,ApiEndpoints.courseFields));
	}

	public void taskGetSeasonData() {
		// Fetches the user's seasons on every resume that is not skipped.
		HttpHelper.sendRequest(this, ApiEndpoints.courseSeasonUsersUrl,
				new CourseSeasonResponseCallback(this),
				new CourseSeasonTypeReference(this).getType(), ApiRequests.getRequestParams());
	}

}
