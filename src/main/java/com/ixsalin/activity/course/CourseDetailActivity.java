/*
 * Shows one class's details from a CourseDetail passed as a serializable intent extra. onCreate
 * reads the extras and calls initServices, which finds the views and attaches the shared
 * CourseDetailClickListener. It then hides the bottom bar for source types 2 and 3. Last, it calls
 * initStatusBar to fill in the text, but only when data arrived. The order matters because
 * initStatusBar writes to views that initServices looks up.
 */
package com.ixsalin.activity.course;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.model.Course;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;

/**
 * 班级详情页
 */
public class CourseDetailActivity extends BaseActivity {
	/**
	 * Extra key under which callers put the CourseDetail this page displays.
	 */
	public static String courseDetailKey = "COURSEDETAIL";

	CourseDetail courseData;
	private TextView courseNameView;
	private TextView seasonView, methodView;
	private TextView priceView;
	private TextView dateView, periodView;
	private TextView campusView, classroomView, contentView;
	private ImageView onlineIcon;
	private TextView labelView;
	private LinearLayout contactLayout, addressLayout;
	private LinearLayout bottomLayout;

	/**
	 * Read from ChooseSchoolActivity.TYPE_EXTRA and defaults to 1 when absent. The values 2 and 3
	 * hide the bottom layout.
	 */
	private int sourceType;
	/**
	 * Set from CourseActivity.extraIsChoose. When true, the label shows the choose-the-classes
	 * text with a tips icon on its left.
	 */
	boolean showTag = false;

	/**
	 * Copies every display field from courseData into the views. The first course date detail
	 * supplies both the date view and the title, so the date list needs at least one entry.
	 */
	private void initStatusBar() {

		Course courseBean = courseData.getCourse();
		String firstCourseDate = courseData.getCourseDateDetail().get(0).getCourseDate().getDate();

		courseNameView.setText(courseBean.getName());
		seasonView.setText(courseData.getCourseSeason().getText());
		methodView.setText(courseData.getCourseMethod().getText());
		// Method id 2 reveals the online icon. For any other id the icon keeps whatever visibility
		// the layout gave it.
		if (courseData.getCourseMethod().getId() == 2)
			onlineIcon.setVisibility(View.VISIBLE);

		dateView.setText(firstCourseDate);
		// The period text and the campus time are joined with no separator between them.
		periodView.setText(courseData.getCoursePeriod().getText() + courseData.getCampusTime().getTime());
		campusView.setText(courseData.getCampus().getCampus_name());
		// Floor and room numbers are each formatted into their own string resource, and the two
		// results are concatenated.
		classroomView.setText(String.format(getString(R.string.float_floor), courseData.getClassroom().getFloor_number()) + String.format(getString(R.string.room_num), courseData.getClassroom().getRoom_number()));
		contentView.setText(courseBean.getContent());

		priceView.setText(CommonUtils.StringFormatDouble00(courseBean.getPrice()));
		// Replaces the plain title set in initServices with course_title formatted around the
		// first course date.
		titleBar.setCenterText(String.format(getString(R.string.course_title), firstCourseDate));
	}

	/**
	 * 初始化基本view
	 */
	private void initServices() {

		// initTitleBar must run first, because titleBar is used here and again in initStatusBar.
		initTitleBar(R.string.course_title);
		titleBar.link(this);

		courseNameView = ViewFinder.find(this, R.id.class_title);
		seasonView = ViewFinder.find(this, R.id.season);
		methodView = ViewFinder.find(this, R.id.method);

		dateView = ViewFinder.find(this, R.id.date);
		periodView = ViewFinder.find(this, R.id.period);
		campusView = ViewFinder.find(this, R.id.campus);
		classroomView = ViewFinder.find(this, R.id.classroom);
		contentView = ViewFinder.find(this, R.id.content);
		onlineIcon = ViewFinder.find(this, R.id.online_icon);

		bottomLayout = ViewFinder.find(this, R.id.bottom_layout);

		priceView = ViewFinder.find(this, R.id.price);
		contactLayout = ViewFinder.find(this, R.id.contact_layout);
		addressLayout = ViewFinder.find(this, R.id.address_layout);
		labelView = ViewFinder.find(this, R.id.label);

		contactLayout.setOnClickListener(clickListener);
		addressLayout.setOnClickListener(clickListener);
		onlineIcon.setOnClickListener(clickListener);
		ViewFinder.find(this, R.id.course_detail_reportclass_layout).setOnClickListener(clickListener);
		// showTag is read in onCreate before initServices runs, so the label reflects the intent
		// extra.
		if (showTag) {
			labelView.setText(R.string.choose_the_classes);
			labelView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_tips, 0, 0, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_detail);
		showTag = getIntent().getBooleanExtra(CourseActivity.extraIsChoose, false);
		sourceType = getIntent().getIntExtra(ChooseSchoolActivity.TYPE_EXTRA, 1);
		courseData = (CourseDetail) getIntent().getSerializableExtra(courseDetailKey);

		initServices();

		if (sourceType == 2 || sourceType == 3)
			bottomLayout.setVisibility(View.GONE);

		// Without course data the views keep their layout defaults and the title stays plain.
		if (courseData != null)
			initStatusBar();
	}

	/**
	 * A field initializer runs before onCreate, so this listener already exists when initServices
	 * attaches it.
	 */
	View.OnClickListener clickListener = new CourseDetailClickListener(this);

	/**
	 * Logs the root layout's height against the display height on every focus change. Nothing is
	 * resized here.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		int screenHeight = CommonUtils.getDisplayHeight(this);
		LinearLayout layout = ViewFinder.find(this, R.id.layout);
		int layoutHeight = layout.getHeight();
		Log.v("devuser", "layout height =" + layoutHeight + " : " + screenHeight);
	}
}
