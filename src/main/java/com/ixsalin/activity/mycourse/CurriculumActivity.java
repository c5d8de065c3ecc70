/*
 * Lists homework courses for the class whose id is stored under "class_id" in the app's shared
 * values, fetching one page per request. initStatusBar does the view setup, reads classId and then
 * calls initServices to set the refresh listener. After that, onCreate sends the first request,
 * and CurriculumCallback receives each response together with the page that was asked for.
 */
package com.ixsalin.activity.mycourse;

import android.os.Bundle;
import android.os.Handler;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.parent.ParentMessageAdapter;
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

public class CurriculumActivity extends BaseActivity {
	
	NetWorkFrameLayout loadView;

	List<Object> items;
	ParentMessageAdapter adapter;
	PullToRefreshListView listView;

	int count = 0;
	int page = 1;

	private String classId;

	private void initStatusBar() {
		initTitleBar(R.string.mining_detail);
		// Read once during setup; later requests from onResume or onRefreshData reuse this value.
		classId = app.getShareValues("class_id");
		titleBar.link(this);
		loadView = ViewFinder.find(this, R.id.load_view);
		loadView.initLoadView(this);
		items = new ArrayList<Object>();
		listView = ViewFinder.find(this,
				R.id.curriculum_listview);
		adapter = new ParentMessageAdapter(this, items);
		adapter.setType(2);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CurriculumItemClickListener2(this));
		initServices();
	}

	private void initServices() {
		// Pull gestures are off in DISABLED mode, so pulling does not fire this listener.
		listView.setMode(Mode.DISABLED);
		listView.setOnRefreshListener(new CurriculumRefreshListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parent_message);
		initStatusBar();
		taskCurriculumData(page);
	}

	Handler handler = new CurriculumHandler(this);

	@Override
	protected void onResume() {
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
			// The page is not reset to 1 here; this re-requests whatever page the field holds, and
			// onRefreshData does the same.
			taskCurriculumData(page);
		}
		super.onResume();
	}

	@Override
	public void onRefreshData() {
		taskCurriculumData(page);
	}

	public void taskCurriculumData(int page) {
		HttpHelper.sendRequest(this, ApiEndpoints.homeworkCourseListUrl,
				new CurriculumCallback(this, page),
				new CurriculumTypeReference(this).getType(),
				ApiRequests.getHomeworkCourseLists(page, classId));
	}

}
