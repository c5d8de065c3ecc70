/*
 * Shows progress for one course, taken from the CourseDetail in the "course_detail" extra: room,
 * campus, a progress ring, student avatars and, for courses whose is_create is "1", rank data.
 * When it is "0", onCreate shows the rank layout and hides the header. When it is "1", onCreate
 * hides the rank layout and sends the student-rank and homework-rank requests. In both cases
 * onCreate then finds the views in initViews and requests the course plan in initServices. Each
 * response goes to a callback built with this activity, and showRankChart turns a
 * StudentRankDetail list into points added to chartLayout. onWindowFocusChanged sizes the rank and
 * network layouts from the measured bar heights.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.myhomework.MyHomeWork;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.model.StudentRankDetail;
import com.ixsalin.model.Subject2;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.pascalwelsch.holocircularprogressbar.HoloCircularProgressBar;
import com.tools.util.ViewFinder;
import com.tools.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProcessCourseDetail extends BaseActivity implements View.OnClickListener
{
	private String studentNo, titleValue, classId;
	TextView titleText, statusText, rankText, scoreText, nameOne, nameTwo, nameThree;
	private String campusNameText2, roomNumberText;
	private TextView roomText, campusText;
	NetWorkFrameLayout networkLayout;
	CircleImageView avatarOne, avatarTwo, avatarThree;

	/**
	 * courseId identifies the course for the course-plan request.
	 */
	int courseId, planNumber;
	int overNumber;
	int chartHeight;
	/**
	 * Height in pixels given to networkLayout; computed when the window gains focus.
	 */
	int chartOffset = 0;
	LinearLayout studentLayout, headerLayout, bodyLayout, rankLayout;
	LinearLayout menuLayout, homeworkLayout, toolbarLayout, bottomLayout;
	private CourseDetail courseDetail;
	RelativeLayout chartLayout;
	TextView rankTitleText;
	/**
	 * Text form of the course's is_create value; it selects the branch in onCreate and the height
	 * rule in onWindowFocusChanged.
	 */
	private String isCreateFlag;
	private Subject2 subject;
	/**
	 * Upper X bound for the chart. showRankChart resets it on every call, so the default of 8 only
	 * holds before the first call.
	 */
	int maxRank = 8;
	HoloCircularProgressBar progressBar;
	TextView classText;

	String campusTime;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		courseDetail = (CourseDetail) intent.getSerializableExtra("course_detail");
		// studentNo holds the course method's id as text.
		studentNo = "" + courseDetail.getCourseMethod().getId();
		titleValue = courseDetail.getCourse().getName();
		// The class id comes from shared preferences; the rank requests and the student screen
		// both use it.
		classId = app.getShareValues("class_id");
		courseId = courseDetail.getCourse().getId();
		campusNameText2 = courseDetail.getCampus().getCampus_name();
		roomNumberText = "" + courseDetail.getClassroom().getRoom_number();
		isCreateFlag = "" + courseDetail.getCourse().getIs_create();
		campusTime = "" + courseDetail.getCampusTime().getTime();
		subject = courseDetail.getSubject();

		setContentView(R.layout.course_detail_process);
		networkLayout = ViewFinder.find(ProcessCourseDetail.this, R.id.network_layout_id);
		networkLayout.initLoadView(ProcessCourseDetail.this);
		headerLayout = ViewFinder.find(ProcessCourseDetail.this, R.id.header_layout);
		View menuView = ViewFinder.find(ProcessCourseDetail.this, R.id.menu_shadow_id);
		rankLayout = ViewFinder.find(ProcessCourseDetail.this, R.id.render_layout);
		bodyLayout = ViewFinder.find(ProcessCourseDetail.this, R.id.body_layout);
		bodyLayout.setBackgroundColor(getResources().getColor(R.color.main_bg));

		// Values other than "0" and "1" enter neither branch: the rank layout keeps its layout
		// default and no rank request is sent.
		if (isCreateFlag.equals("0"))
		{
			rankLayout.setVisibility(View.VISIBLE);
			menuView.setBackgroundResource(R.drawable.course_shadow_bottom);
			headerLayout.setVisibility(View.GONE);
		}
		else if (isCreateFlag.equals("1"))
		{
			rankLayout.setVisibility(View.GONE);

			// These requests go out before initViews finds chartLayout and the other views.
			loadStudentRanks();

			initStatusBar();
		}

		initViews();
		initServices();
	}

	private void initStatusBar()
	{
		// The subject must be non-null here, and again in loadStudentRanks and the homework click.
		HttpHelper.sendRequest(this, ApiEndpoints.homeworkRankUrl, new CourseDetailStudentsCallback(this),
				new CourseDetailStudentsTypeRef(this).getType(),
				ApiRequests.getHomeworkRankList("", classId, subject.getId()));
	}

	final void showRankChart(ArrayList<StudentRankDetail> list)
	{
		List<org.b.a.a.i> scores = new ArrayList<org.b.a.a.i>();
		int size = list.size();
		// Lists of 1 to 8 entries keep an X range of 0..8; larger lists stretch it. Examples: a
		// size of 3 gives 8, 12 gives 12, and 0 gives 0.
		if (size > 8 || size == 0)
		{
			maxRank = size;
		}
		else
		{
			maxRank = 8;
		}
		String rankText;
		for (int i = 0; i < size; i++)
		{
			// Each rank must be a numeric string; anything else makes Long.parseLong throw. The
			// point for position i is (i + 1, -rank), so rank 3 in first place becomes (1, -3).
			rankText = list.get(i).getStudentRank().getRank();
			// ranks are drawn as negative values so that rank 1 is at the top
			scores.add(new org.b.a.a.i(i + 1, -Long.parseLong(rankText)));
		}

		org.b.a.a.e chartView = new org.b.a.a.e(this, scores);

		// Modify the view
		chartView.setManualMaxY(0L);
		// Y runs from 0 down to -40, so any rank above 40 falls below the lower bound.
		chartView.setManualMinY(-40L);
		chartView.setManualMaxX(maxRank);
		chartView.setManualMinX(0L);

		List<Long> labels = new ArrayList<Long>();
		// Produces eight labels: 0, -5, -10, and so on down to -35.
		for (int i = 0; i < 8; i++)
		{
			labels.add(-5l * i);
		}
		chartView.setManualYLabels(labels);
		// chartLayout is found in initViews, so this must not run before onCreate has finished.
		chartLayout.addView(chartView);
	}

	private void initServices()
	{
		HttpHelper.sendRequest(this, ApiEndpoints.coursePlanUrl, new CoursePlanStatCallback(this),
				new CoursePlanStatTypeRef(this).getType(), ApiRequests.getCoursePlan(courseId));
	}

	private void loadStudentRanks()
	{
		HttpHelper.sendRequest(this, ApiEndpoints.studentRanksUrl, new CourseDetailRankCallback(this),
				new CourseDetailRankTypeRef(this).getType(),
				ApiRequests.getHomeworkStudentRanks(classId, subject.getId()));
	}

	private void initViews()
	{
		initTitleBar(titleValue);
		titleBar.link(ProcessCourseDetail.this);

		toolbarLayout = ViewFinder.find(ProcessCourseDetail.this, R.id.top_layout);
		bottomLayout = ViewFinder.find(ProcessCourseDetail.this, R.id.center_layout);
		classText = ViewFinder.find(ProcessCourseDetail.this, R.id.toolbar_title_id);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.getDisplayHeight(ProcessCourseDetail.this) / 3);
		classText.setLayoutParams(params);

		progressBar = ViewFinder.find(ProcessCourseDetail.this, R.id.progress_id);
		progressBar.setProgress(0f);
		progressBar.setProgressBackgroundColor(getResources().getColor(R.color.main_bg));
		progressBar.setProgressColor(getResources().getColor(R.color.progress_color));
		progressBar.setWheelSize((int) (4 * CommonUtil.getDesity(ProcessCourseDetail.this)));

		titleText = ViewFinder.find(ProcessCourseDetail.this, R.id.title_id);
		statusText = ViewFinder.find(ProcessCourseDetail.this, R.id.status_id);
		rankText = ViewFinder.find(ProcessCourseDetail.this, R.id.rank_id);

		studentLayout = ViewFinder.find(ProcessCourseDetail.this, R.id.student_layout);
		menuLayout = ViewFinder.find(ProcessCourseDetail.this, R.id.menu_id);
		// The activity itself handles clicks on the student and homework layouts, in onClick.
		studentLayout.setOnClickListener(ProcessCourseDetail.this);
		rankTitleText = ViewFinder.find(ProcessCourseDetail.this, R.id.rank_title_id);
		homeworkLayout = ViewFinder.find(ProcessCourseDetail.this, R.id.homework_layout);
		avatarOne = ViewFinder.find(ProcessCourseDetail.this, R.id.student_one);
		avatarTwo = ViewFinder.find(ProcessCourseDetail.this, R.id.student_two);
		avatarThree = ViewFinder.find(ProcessCourseDetail.this, R.id.student_three);
		nameOne = ViewFinder.find(ProcessCourseDetail.this, R.id.name_one);
		nameTwo = ViewFinder.find(ProcessCourseDetail.this, R.id.name_two);
		nameThree = ViewFinder.find(ProcessCourseDetail.this, R.id.name_three);
		homeworkLayout.setOnClickListener(ProcessCourseDetail.this);
		chartLayout = ViewFinder.find(ProcessCourseDetail.this, R.id.chart_layout);

		scoreText = ViewFinder.find(ProcessCourseDetail.this, R.id.score_id);
		roomText = ViewFinder.find(ProcessCourseDetail.this, R.id.room_id);
		campusText = ViewFinder.find(ProcessCourseDetail.this, R.id.campus_id);
		roomText.setText(roomNumberText + "教室");
		campusText.setText(campusNameText2);

		// The curriculum entry gets its own listener rather than the activity's onClick.
		ViewFinder.find(ProcessCourseDetail.this, R.id.curriculum_id).setOnClickListener(new CurriculumClickListener(this));
	}

	@Override
	public void onClick(View v)
	{
		Intent intent;

		// Only the two listed ids start an activity; any other view falls to default and does
		// nothing.
		switch (v.getId())
		{
			default:
				break;

			case R.id.student_layout:
				intent = new Intent(ProcessCourseDetail.this, SmartStudentActivity.class);
				// SmartStudentActivity reads the class id; HomeworkActivity reads the subject id.
				intent.putExtra(MyHomeWork.classIdExtra, classId);
				startActivity(intent);
				break;
			case R.id.homework_layout:
				intent = new Intent(ProcessCourseDetail.this, HomeworkActivity.class);
				intent.putExtra(HomeworkActivity.SUBJECT_ID_KEY, subject.getId());
				startActivity(intent);
				break;
		}
	}

	/**
	 * 加载数据.
	 * 
	 * @see BaseActivity#onRefreshData()
	 */
	@Override
	public void onRefreshData()
	{
		// 重新加载
		loadStudentRanks();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		// Runs on every focus gain, so the layouts are resized again each time the screen comes
		// back.
		if (hasFocus)
		{
			int top = 0;
			Rect outRect = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
			top = outRect.top;

			int height = CommonUtils.getDisplayHeight(this);
			// Example: display 1920, top 60, title 144, toolbar 300 and bottom 200 give 1920 - 60
			// - 144 - 300 - 200 = 1216 px for the rank layout.
			chartHeight = height - top - titleBar.getHeight() - toolbarLayout.getHeight() - bottomLayout.getHeight();

			rankLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					chartHeight));
			// For "1" the network layout gets the same space as the chart (1216 in the example).
			// Otherwise it covers everything below the title bar (1716).
			chartOffset = height - top - titleBar.getHeight();

			if (isCreateFlag.equals("1"))
			{
				chartOffset = chartOffset - toolbarLayout.getHeight() - bottomLayout.getHeight();
			}
			networkLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					chartOffset));
		}
	}
}
