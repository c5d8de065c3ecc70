/*
 * Shows the user's enrollments for a course status passed in the intent and loads them page by
 * page over HTTP. initView reads the status, sets the title and wires the list to a
 * CourseListAdapter, and then onCreate requests page 1. Each response goes to
 * CourseStatusCallback, which receives the activity and the page number. onResume and a refresh
 * both reload from page 1. The status must be read before any request is sent, because it is one
 * of the request parameters.
 */
package com.ixsalin.activity.mycourse;

import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.personal.CourseListAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class CourseStatusDetailActivity extends BaseActivity {

	NetWorkFrameLayout loadView;

	List<Object> items;
	CourseListAdapter adapter;
	PullToRefreshListView listView;

	public int count = 0;
	int page = 1;

	private int courseStatus;

	public void initView() {
		// A missing extra defaults to 1. Only statuses 1 and 3 get a title; any other value skips
		// initTitleBar.
		courseStatus = getIntent().getIntExtra("course_status", 1);
		if (courseStatus == 1) {
			initTitleBar(R.string.title_left_nav_pay);
		} else if (courseStatus == 3) {
			initTitleBar(R.string.becourse_finish);
		}
		titleBar.link(this);
		loadView = ViewFinder.find(this, R.id.load_view);
		loadView.initLoadView(this);
		listView = ViewFinder.find(this,
				R.id.my_listview);
		items = new ArrayList<>();

		adapter = new CourseListAdapter(this, items);
		adapter.setType(3);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		adapter.notifyDataSetChanged();
		initStatusBar();
	}

	private AdapterView.OnItemClickListener itemClickListener = new CourseStatusItemClickListener(
			this);

	private void initStatusBar() {
		// DISABLED turns off pull gestures, so pulling does not fire the refresh listener set next
		// while this mode holds.
		listView.setMode(Mode.DISABLED);
		listView.setOnRefreshListener(new CourseStatusRefreshListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycourse);
		// Must run before the request below, because it sets courseStatus, which the request
		// parameters use.
		initView();
		taskMyCouseData(page);
	}

	Handler handler = new CourseStatusHandler(this);

	@Override
	protected void onResume() {
		// Reloads only when the shared login-refresh flag is true; the flag is read here but not
		// cleared.
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
			page = 1;
			taskMyCouseData(page);
		}
		super.onResume();
	}

	@Override
	public void onRefreshData() {
		page = 1;
		taskMyCouseData(page);
	}

	public void taskMyCouseData(int page) {
		HttpHelper.sendRequest(this, ApiEndpoints.enrollmentListUrl,
				new CourseStatusCallback(this, page),
				new CourseStatusTypeReference(this).getType(),
				ApiRequests.getEnrollmentList(1, courseStatus,
						ApiEndpoints.courseDetailFields, 1, page));
	}

}
