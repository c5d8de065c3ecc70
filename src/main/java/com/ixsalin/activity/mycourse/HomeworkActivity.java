/*
 * Shows the homework list for the class stored under "class_id" in shared values, narrowed by a
 * subject id from the intent. onCreate reads the subject, sets up the list in initServices and
 * requests page 1. HomeworkResponseCallback takes the response.
 */
package com.ixsalin.activity.mycourse;

import android.os.Bundle;
import android.os.Handler;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.HomeworkDetail;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;

public class HomeworkActivity extends BaseActivity {
	NetWorkFrameLayout loadView;
	ArrayList<HomeworkDetail> items = new ArrayList<>();
	PullToRefreshListView listView;
	HomeworkListAdapter adapter;

	public static String SUBJECT_ID_KEY = "SUBJECT_ID";
	int page = 1;
	public int count = 0;
	private int subjectId = 0;

	/**
	 * Has no body; onCreate still calls it before initServices.
	 */
	private void initStatusBar() {

	}

	private void initServices() {
		initTitleBar(R.string.title_left_nav_homework);
		titleBar.link(this);
		loadView = ViewFinder.find(this, R.id.load_view);
		loadView.initLoadView(this);
		listView = ViewFinder.find(this,
				R.id.homework_lv);
		adapter = new HomeworkListAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setMode(Mode.DISABLED);
		listView.setOnRefreshListener(new HomeworkRefreshListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homework);
		// Read before any request is sent; 0 is used when the extra is absent.
		subjectId = this.getIntent().getIntExtra(SUBJECT_ID_KEY, 0);
		initStatusBar();
		initServices();
		page = 1;
		requestHomeworkList();
	}

	Handler handler = new HomeworkMessageHandler(this);

	@Override
	protected void onResume() {
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
			// Only this path resets page to 1 before requesting again; onRefreshData keeps the
			// current page.
			page = 1;
			requestHomeworkList();

		}
		super.onResume();
	}

	@Override
	public void onRefreshData() {
		requestHomeworkList();
	}

	/**
	 * The class id is read from shared values on each call, so the next request sees any change
	 * there. The 0 and the empty string are passed as fixed arguments.
	 */
	final void requestHomeworkList() {
		HttpHelper.sendRequest(this, ApiEndpoints.homeworkListUrl,
				new HomeworkResponseCallback(this),
				new HomeworkListTypeReference(this).getType(),
				ApiRequests.getHomeworkList(page, 0, "",
						app.getShareValues("class_id"), subjectId));
	}
}
