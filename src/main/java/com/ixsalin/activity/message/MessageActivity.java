/*
 * Shows the member's notice list with pull-to-refresh. Notices are fetched by taskNoticeData,
 * whose NoticeListCallback prepends each response to the shared notices list and enables pulling
 * once the list has items. MessageRefreshListener fetches newer notices starting from the newest
 * create time, and MessageHandler ends a pull-up. latestTime is the timestamp sent with each
 * request.
 */
package com.ixsalin.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.MemberNoticeDetail;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

	NetWorkFrameLayout loadLayout;

	PullToRefreshListView listView;

	List<MemberNoticeDetail> notices;

	NoticeAdapter adapter;

	/**
	 * Number of notices added by the last response, used to set the scroll position.
	 */
	int newItemCount = 0;

	long latestTime;

	Handler handler = new MessageHandler(this);

	AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_list);
		initStatusBar();
		latestTime = 0;
	}

	private void initStatusBar() {
		initTitleBar(R.string.title_notice);
		titleBar.link(this);
		loadLayout = ViewFinder.find(this, R.id.load_layout);
		loadLayout.initLoadView(this);
		listView = ViewFinder.find(this, R.id.listview);
		notices = new ArrayList<MemberNoticeDetail>();
		adapter = new NoticeAdapter(this, notices);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		adapter.notifyDataSetChanged();
		initServices();
	}

	private void initServices() {
		// Pulling stays disabled until a response fills the list, so an empty screen cannot
		// trigger a refresh.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnRefreshListener(new MessageRefreshListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A reload happens when the shared refresh flag is set or nothing is loaded yet. The list
		// is emptied and latestTime reset first, so the response is not prepended onto stale
		// items.
		if (app.getShareBooleanValues(AppConstants.messageIsRefreshKey)
				|| notices.size() == 0) {
			notices.clear();
			latestTime = 0;
			taskNoticeData(latestTime);
		}
	}

	@Override
	public void onRefreshData() {
		taskNoticeData(latestTime);
	}

	public void taskNoticeData(long dateTime) {
		HttpHelper.sendRequest(this, ApiEndpoints.noticeListUrl,
				new NoticeListCallback(this), new NoticeListType(this).getType(),
				ApiRequests.getMessageList(dateTime, ApiEndpoints.noticeFields));
	}
}
