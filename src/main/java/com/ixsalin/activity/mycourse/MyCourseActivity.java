/*
 * Shows the user's enrolled courses in a list and loads them from the enrollment-list endpoint.
 * onCreate sets the layout, wires the views and the shared courseList in initStatusBar, and then
 * sends the first request. onRefreshData sends the same request again, and so does onResume while
 * the login-refresh flag is set. The response goes to a MyCourseResponseCallback built with this
 * activity, and the list fields are package-visible. While the list is still empty,
 * onWindowFocusChanged resizes the network layout to fill the space between the title bar and the
 * bottom bar.
 */
package com.ixsalin.activity.mycourse;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.personal.CourseListAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.ListViewForScrollView;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity
{
	/**
	 * Created empty in initStatusBar and passed to courseAdapter; onWindowFocusChanged checks its
	 * size to decide whether to resize the loading area.
	 */
	List<Object> courseList;
	CourseListAdapter courseAdapter;
	NetWorkFrameLayout networkLayout;
	LinearLayout bottomLayout;
	String courseName;
	private LinearLayout emptyLayout;
	private ListViewForScrollView courseListView;
	/**
	 * Pixel height given to networkLayout; stays 0 until the window gains focus while courseList
	 * is empty.
	 */
	int listHeight = 0;

	private void initStatusBar()
	{
		initTitleBar(R.string.course_title);
		titleBar.link(this);

		bottomLayout = ViewFinder.find(MyCourseActivity.this, R.id.bottom_layout);
		// Inflated with a null parent, so it is not attached to any view here; it only gets the
		// shared click listener.
		emptyLayout = (LinearLayout) LayoutInflater.from(MyCourseActivity.this).inflate(R.layout.empty_course_tip, null);
		networkLayout = ViewFinder.find(MyCourseActivity.this, R.id.network_layout_id);
		networkLayout.initLoadView(MyCourseActivity.this);
		bottomLayout.setOnClickListener(clickListener);
		emptyLayout.setOnClickListener(clickListener);

		courseListView = ViewFinder.find(MyCourseActivity.this, R.id.list_id);
		// Must exist before the adapter is built over it, and before onWindowFocusChanged reads
		// its size.
		courseList = new ArrayList<Object>();
		courseAdapter = new CourseListAdapter(MyCourseActivity.this, courseList);
		courseAdapter.setType(3);
		courseListView.setAdapter(courseAdapter);
		courseListView.setOnItemClickListener(itemClickListener);

		courseAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_list);

		// Views and the list are set up before the request is sent.
		initStatusBar();

		taskMyCouseData();
	}

	private AdapterView.OnItemClickListener itemClickListener = new MyCourseItemClickListener(this);

	/**
	 * 加载数据.
	 * 
	 * @see BaseActivity#onRefreshData()
	 */
	@Override
	public void onRefreshData()
	{
		taskMyCouseData();
	}

	@Override
	protected void onResume()
	{
		// Re-requests only while the shared boolean under loginRefreshDataKey is true; this method
		// does not reset that flag.
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey))
		{
			taskMyCouseData();
		}
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus && courseList.size() == 0)
		{
			Rect outRect = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
			// outRect.top is where the visible frame starts below the status bar. With a 1920
			// display, top 60, title bar 144 and bottom bar 120, listHeight = 1920 - 60 - 144 -
			// 120 = 1596.
			int height = outRect.top;
			listHeight = CommonUtils.getDisplayHeight(this) - height - titleBar.getHeight()
					- bottomLayout.getHeight();

			networkLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					listHeight));
		}
	}

	View.OnClickListener clickListener = new MyCourseClickListener(this);

	public void taskMyCouseData()
	{
		// onCreate, onRefreshData and onResume all use this request with the same fixed arguments,
		// so each call asks for the same data.
		HttpHelper.sendRequest(this, ApiEndpoints.enrollmentListUrl, new MyCourseResponseCallback(this),
				new MyCourseListTypeReference(this).getType(),
				ApiRequests.getEnrollmentList(1, 2, ApiEndpoints.courseDetailFields, 1));
	}
}
