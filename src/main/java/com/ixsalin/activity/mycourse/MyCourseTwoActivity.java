/*
 * Shows an enrolled-course list under a profile header, with a pull-to-refresh list whose inflated
 * header repeats the avatar and menu views that also exist in the main layout. onCreate builds
 * everything in initView, then requests the enrollment count and the enrollment list.
 * onRefreshData repeats both requests, and so does onResume while the login-refresh flag is set.
 * onResume also sets both avatars from the user's small image URL, or from a default drawable when
 * there is none. Menu, header-menu and logout clicks all go to one shared
 * MyCourseTwoClickListener, and each response goes to a callback object constructed with this
 * activity.
 */
package com.ixsalin.activity.mycourse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.personal.CourseListAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;
import com.tools.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCourseTwoActivity extends BaseActivity
{
	List<Object> courseList;
	CourseListAdapter courseAdapter;
	NetWorkFrameLayout networkLayout;
	PullToRefreshListView courseListView;
	String courseName;
	LinearLayout toolbarLayout, emptyLayout, footerLayout;
	TextView classText;
	TextView nameText, headerClassText, headerNameText, headerEnrollText;
	private TextView logoutText;

	private RelativeLayout headerMenuOne, headerMenuTwo, menuOneLayout, menuTwoLayout;
	private CircleImageView avatarImage, headerAvatarImage;
	private View headerView;

	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so this listener
	 * and itemClickListener are already non-null when initView attaches them.
	 */
	public View.OnClickListener clickListener = new MyCourseTwoClickListener(this);

	private void initStatusBar()
	{
		courseListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		courseListView.setOnRefreshListener(new MyCourseTwoRefreshListener(this));
	}

	public void initView()
	{
		initTitleBar(R.string.course_title);
		titleBar.link(this);
		toolbarLayout = ViewFinder.find(MyCourseTwoActivity.this, R.id.toolbar_id);
		classText = ViewFinder.find(MyCourseTwoActivity.this, R.id.toolbar_title_id);
		// The empty tip and the footer both start hidden.
		emptyLayout = ViewFinder.find(MyCourseTwoActivity.this, R.id.empty_course_tip);
		emptyLayout.setVisibility(View.GONE);
		footerLayout = ViewFinder.find(MyCourseTwoActivity.this, R.id.footer_layout);
		footerLayout.setVisibility(View.GONE);

		// The header is inflated with no parent. Ids looked up through headerView reach the
		// header's copies, while lookups through the activity reach the main layout's views with
		// the same ids.
		headerView = LayoutInflater.from(MyCourseTwoActivity.this).inflate(R.layout.course_two_header, null);
		avatarImage = ViewFinder.find(MyCourseTwoActivity.this, R.id.avatar_id);
		headerAvatarImage = ViewFinder.find(headerView, R.id.avatar_id);
		headerClassText = ViewFinder.find(headerView, R.id.class_id);
		headerNameText = ViewFinder.find(MyCourseTwoActivity.this, R.id.class_id);
		headerEnrollText = ViewFinder.find(headerView, R.id.enroll_id);
		nameText = ViewFinder.find(MyCourseTwoActivity.this, R.id.enroll_id);
		headerMenuOne = ViewFinder.find(headerView, R.id.menu_one_id);
		menuOneLayout = ViewFinder.find(MyCourseTwoActivity.this, R.id.menu_one_id);
		headerMenuTwo = ViewFinder.find(headerView, R.id.menu_two_id);
		menuTwoLayout = ViewFinder.find(MyCourseTwoActivity.this, R.id.menu_two_id);
		// Both menu copies and the logout text share one listener, which tells them apart by the
		// view clicked.
		menuOneLayout.setOnClickListener(clickListener);
		menuTwoLayout.setOnClickListener(clickListener);
		headerMenuOne.setOnClickListener(clickListener);
		headerMenuTwo.setOnClickListener(clickListener);
		logoutText = ViewFinder.find(MyCourseTwoActivity.this, R.id.logout_id);
		logoutText.setOnClickListener(clickListener);
		networkLayout = ViewFinder.find(MyCourseTwoActivity.this, R.id.network_layout_id);
		networkLayout.initLoadView(MyCourseTwoActivity.this);

		courseListView = ViewFinder.find(MyCourseTwoActivity.this, R.id.list_id);
		// The header is added before setAdapter; on older Android versions ListView rejects
		// addHeaderView once an adapter has been set.
		courseListView.getRefreshableView().addHeaderView(headerView);
		courseList = new ArrayList<Object>();
		courseAdapter = new CourseListAdapter(MyCourseTwoActivity.this, courseList);
		// setType selects the adapter's type-3 mode, the same mode MyCourseActivity uses.
		courseAdapter.setType(3);
		courseListView.setAdapter(courseAdapter);
		courseListView.setOnItemClickListener(itemClickListener);

		courseAdapter.notifyDataSetChanged();

		// Pull-to-refresh is set up last, after courseListView has been found.
		initStatusBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.course_list_two);
		initView();

		// The count and the list come from two separate endpoints, and each is sent as its own
		// request.
		taskEnrollmentNumber();
		taskMyCouseData();
	}

	private AdapterView.OnItemClickListener itemClickListener = new MyCourseTwoItemClickListener(this);

	/**
	 * 加载数据.
	 * 
	 * @see BaseActivity#onRefreshData()
	 */
	@Override
	public void onRefreshData()
	{
		taskEnrollmentNumber();
		taskMyCouseData();
	}

	@Override
	protected void onResume()
	{
		// The URL is loaded only when the user detail has a file with a non-null, non-empty small
		// URL. In every other case both avatar views show the default drawable.
		if (null != app.getUserDetail().getFile() && null != app.getUserDetail().getFile().getSmall_url()
				&& !"".equals(app.getUserDetail().getFile().getSmall_url()))
		{
			// The same image is loaded into the main-layout avatar and the header avatar, so they
			// stay alike.
			imageLoader.displayImage(app.getUserDetail().getFile().getSmall_url(), avatarImage);
			imageLoader.displayImage(app.getUserDetail().getFile().getSmall_url(), headerAvatarImage);
		}
		else
		{
			avatarImage.setImageResource(R.drawable.personal_default_avatar);
			headerAvatarImage.setImageResource(R.drawable.personal_default_avatar);
		}
		// Both requests are repeated only while the shared login-refresh flag is true; this method
		// does not clear it.
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey))
		{
			taskEnrollmentNumber();
			taskMyCouseData();
		}
		super.onResume();
	}

	public void taskEnrollmentNumber()
	{
		HttpHelper.sendRequest(this, ApiEndpoints.enrollmentNumberUrl, new MyCourseTwoStatCallback(
				MyCourseTwoActivity.this), new MyCourseTwoStatTypeReference(MyCourseTwoActivity.this).getType(),
				ApiRequests.getEnrollmentNumber());
	}

	public void taskMyCouseData()
	{
		// Same endpoint and fixed arguments as MyCourseActivity, but the response is handled by
		// this screen's own callback.
		HttpHelper.sendRequest(this, ApiEndpoints.enrollmentListUrl, new MyCourseTwoCallback(this),
				new MyCourseTwoTypeReference(this).getType(),
				ApiRequests.getEnrollmentList(1, 2, ApiEndpoints.courseDetailFields, 1));
	}

	Handler handler = new MyCourseTwoHandler(this);
}
