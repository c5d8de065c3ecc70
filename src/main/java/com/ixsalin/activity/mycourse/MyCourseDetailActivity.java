/*
 * Shows the detail screen for one course, taken from the CourseDetail in the "course_detail"
 * intent extra, with a pull-to-refresh list of curriculum items under an inflated header. onCreate
 * reads the extra into fields and sets the layout. It then builds the views and the list in
 * initServices, shows or hides the no-data text by the course's is_create value, and requests the
 * course plan through initStatusBar. taskCurriculumData fetches a page of the list and passes the
 * page index to its callback. onResume and onRefreshData ask for page pageIndexDefault.
 * getTotalHeightofListView measures the list rows and stretches the footer over whatever screen
 * height is left.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.parent.ParentMessageAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Course;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pascalwelsch.holocircularprogressbar.HoloCircularProgressBar;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class MyCourseDetailActivity extends BaseActivity
{
	/**
	 * Text form of the course's is_create value; onCreate and onResume compare it with "0" and
	 * "1".
	 */
	private String isCreateFlag;
	private int courseId;
	TextView titleText, statusText, rankText, scoreText, headerStatusText, headerRankText, headerScoreText;
	private CourseDetail courseDetail;
	private Course course;
	private String campusName, roomNumber, courseName;
	private TextView roomText, campusText, headerRoomText, headerCampusText;
	LinearLayout detailLayout, contentLayout, headerLayout;
	private LinearLayout footerLayout, headerInner;
	private TextView footerText, noDataText;
	NetWorkFrameLayout networkLayout;
	PullToRefreshListView courseListView;
	ParentMessageAdapter courseAdapter;
	List<Object> courseList;
	HoloCircularProgressBar progressBar, footerProgressBar;
	TextView headerPercentText;

	int ignoredFooterOne = 0;

	/**
	 * onResume and onRefreshData both ask for this page, page 1.
	 */
	int pageIndexDefault = 1;

	AdapterView.OnItemClickListener itemClickListener = new CurriculumItemClickListener(this);
	String campusTime;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The extra must be present, and its course, campus, classroom and campus time must be
		// non-null, because each one is dereferenced right away.
		courseDetail = (CourseDetail) intent.getSerializableExtra("course_detail");
		course = courseDetail.getCourse();
		courseName = course.getName();
		courseId = course.getId();
		campusName = courseDetail.getCampus().getCampus_name();
		// Concatenating with "" turns these values into strings; isCreateFlag is compared as text
		// later.
		roomNumber = "" + courseDetail.getClassroom().getRoom_number();
		isCreateFlag = "" + course.getIs_create();
		campusTime = "" + courseDetail.getCampusTime().getTime();

		setContentView(R.layout.course_detail_layout);

		initServices();

		// noDataText is only found in initServices, so that call must come first. Values other
		// than "0" and "1" leave the text as the layout defines it.
		if (isCreateFlag.equals("0"))
		{
			noDataText.setVisibility(View.VISIBLE);
		}
		else if (isCreateFlag.equals("1"))
		{
			noDataText.setVisibility(View.GONE);
		}

		// In spite of its name, this sends the course-plan request.
		initStatusBar();
	}

	private void initServices()
	{
		initTitleBar(courseName);
		titleBar.link(MyCourseDetailActivity.this);
		networkLayout = ViewFinder.find(MyCourseDetailActivity.this, R.id.network_layout_id);
		networkLayout.initLoadView(MyCourseDetailActivity.this);
		networkLayout.setDataTvSize(8f);
		networkLayout.setNoDataImageView(R.drawable.nodata_homework_show);

		android.widget.LinearLayout.LayoutParams dataLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// topMargin is in pixels, so the 20 px gap looks smaller on dense screens.
		dataLayoutParams.topMargin = 20;
		dataLayoutParams.gravity = Gravity.CENTER;
		networkLayout.setDataTvLayoutParams(dataLayoutParams);

		contentLayout = ViewFinder.find(MyCourseDetailActivity.this, R.id.content_layout);
		detailLayout = ViewFinder.find(MyCourseDetailActivity.this, R.id.detail_layout);

		// 清空进度
		progressBar = ViewFinder.find(MyCourseDetailActivity.this, R.id.progress_id);
		// The ring starts empty and stays that way until data sets a progress value.
		progressBar.setProgress(0f);
		progressBar.setProgressBackgroundColor(getResources().getColor(R.color.main_bg));
		progressBar.setProgressColor(getResources().getColor(R.color.progress_color));

		// Set your own stroke width for the progressbar
		progressBar.setWheelSize((int) (CommonUtil.getDesity(MyCourseDetailActivity.this) * 4));

		titleText = ViewFinder.find(MyCourseDetailActivity.this, R.id.title_id);
		statusText = ViewFinder.find(MyCourseDetailActivity.this, R.id.status_id);
		rankText = ViewFinder.find(MyCourseDetailActivity.this, R.id.rank_id);
		scoreText = ViewFinder.find(MyCourseDetailActivity.this, R.id.score_id);

		roomText = ViewFinder.find(MyCourseDetailActivity.this, R.id.room_id);
		campusText = ViewFinder.find(MyCourseDetailActivity.this, R.id.campus_id);
		roomText.setText(roomNumber + "教室");
		campusText.setText(campusName);

		// The header is inflated with no parent and starts hidden. Its views have the same ids as
		// views in the main layout, so each one is found through headerLayout to reach the
		// header's own copy.
		headerLayout = (LinearLayout) LayoutInflater.from(MyCourseDetailActivity.this).inflate(
				R.layout.course_detail_header, null);
		headerLayout.setVisibility(View.GONE);
		headerInner = ViewFinder.find(headerLayout, R.id.header_inner);
		headerInner.setVisibility(View.VISIBLE);

		footerLayout = (LinearLayout) LayoutInflater.from(MyCourseDetailActivity.this).inflate(
				R.layout.course_detail_footer, null);
		// Hidden at first; getTotalHeightofListView is what shows it, and only when space is left
		// below the rows.
		footerLayout.setVisibility(View.GONE);
		footerText = ViewFinder.find(footerLayout, R.id.footer_id);

		footerProgressBar = ViewFinder.find(headerLayout, R.id.progress_id);
		footerProgressBar.setProgress(0f);
		footerProgressBar.setProgressBackgroundColor(getResources().getColor(R.color.main_bg));
		footerProgressBar.setProgressColor(getResources().getColor(R.color.progress_color));
		footerProgressBar.setWheelSize((int) (CommonUtil.getDesity(MyCourseDetailActivity.this) * 4));
		headerPercentText = ViewFinder.find(headerLayout, R.id.title_id);
		headerStatusText = ViewFinder.find(headerLayout, R.id.status_id);
		headerRankText = ViewFinder.find(headerLayout, R.id.rank_id);
		headerScoreText = ViewFinder.find(headerLayout, R.id.score_id);
		headerRoomText = ViewFinder.find(headerLayout, R.id.room_id);
		headerCampusText = ViewFinder.find(headerLayout, R.id.campus_id);
		headerRoomText.setText(roomNumber + "教室");
		headerCampusText.setText(campusName);

		noDataText = ViewFinder.find(MyCourseDetailActivity.this, R.id.course_detail_id);
		courseList = new ArrayList<Object>();
		courseListView = ViewFinder.find(MyCourseDetailActivity.this, R.id.list_id);
		// The adapter is built over courseList, and setType selects its type-2 mode.
		courseAdapter = new ParentMessageAdapter(MyCourseDetailActivity.this, courseList);

		courseAdapter.setType(2);
		courseListView.setAdapter(courseAdapter);
		courseListView.setOnItemClickListener(itemClickListener);

		// Header and footer go on the inner ListView that the pull-to-refresh wrapper returns, not
		// on the wrapper itself.
		courseListView.getRefreshableView().addHeaderView(headerLayout);
		courseListView.getRefreshableView().addFooterView(footerLayout);

		setupPullToRefresh();
	}

	private void setupPullToRefresh()
	{
		// Refresh works only by pulling down from the top; pulling up at the end does nothing.
		courseListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		courseListView.setOnRefreshListener(new MyCourseDetailRefreshListener(this));
	}

	/**
	 * 加载数据.
	 * 
	 * @see BaseActivity#onRefreshData()
	 */
	@Override
	public void onRefreshData()
	{
		taskCurriculumData(pageIndexDefault);
	}

	@Override
	protected void onResume()
	{
		// Loads page 1 when nothing is loaded yet or the login-refresh flag is set. It loads only
		// when isCreateFlag is "1"; for "0" the list is never requested here.
		if ((courseList.size() == 0 || app.getShareBooleanValues(AppConstants.loginRefreshDataKey))
				&& isCreateFlag.equals("1"))
		{
			taskCurriculumData(pageIndexDefault);
		}
		super.onResume();
	}

	public void taskCurriculumData(int pageIndex)
	{
		// The page index goes to the callback as well as to the request, so the response handler
		// knows which page it received. The class id is read from shared preferences on every
		// call.
		HttpHelper.sendRequest(this, ApiEndpoints.homeworkCourseListUrl, new CurriculumListCallback(this, pageIndex),
				new CurriculumListTypeReference(this).getType(), ApiRequests.getHomeworkCourseLists(pageIndex, app.getShareValues("class_id")));

	}

	Handler handler = new MyCourseDetailHandler(this);

	private void initStatusBar()
	{
		HttpHelper.sendRequest(this, ApiEndpoints.coursePlanUrl, new MyCourseDetailCallback(this),
				new MyCourseDetailTypeReference(this).getType(), ApiRequests.getCoursePlan(courseId));
	}

	/**
	 * Sizes the footer so that it fills the screen space left below the list items.
	 */
	public void getTotalHeightofListView(ListView listView)
	{
		// If the ListView has header or footer views, getAdapter returns a wrapping adapter, so
		// those views are counted and measured too.
		ListAdapter mAdapter = listView.getAdapter();
		if (mAdapter != null)
		{
			int totalHeight = 0;
			for (int i = 0; i < mAdapter.getCount(); i++)
			{
				// Each row is built fresh with no recycled view. measure(0, 0) uses an UNSPECIFIED
				// spec on both axes, so each row reports its natural height.
				View mView = mAdapter.getView(i, null, listView);
				mView.measure(0, 0);
				totalHeight += mView.getMeasuredHeight();
			}
			// Example: on a 1920 px display with rows totalling 1500 px, the footer text becomes
			// 420 px high and the footer is shown. If the rows total 2000 px, the result is -80
			// and the footer is hidden.
			float height = CommonUtils.getDisplayHeight(this) - totalHeight;
			if (height > 0)
			{
				android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, (int) height);
				footerText.setLayoutParams(params);
				footerLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				footerLayout.setVisibility(View.GONE);
			}
		}
	}
}
