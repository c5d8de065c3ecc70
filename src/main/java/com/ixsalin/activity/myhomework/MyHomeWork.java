package com.ixsalin.activity.myhomework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.ClassesDetail;
import com.ixsalin.model.PageList;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作业列表
 */
public class MyHomeWork extends BaseActivity {

	public static String classIdExtra = "CLASS_ID";
	
	public static String hwIdsExtra = "HW_IDS";
	
	public static String homeworkIdExtra = "HOMEWORK_ID";
	
	NetWorkFrameLayout loadingLayout;

	PullToRefreshListView homeworkListView;

	ClassListAdapter adapter;
	
	ArrayList<ClassesDetail> homeworkList;
	int pageIndex = 1;	

	public static String studentStatusExtra = "STUDENT_STATUS";
	public static String statusExtra = "STATUS";
	public int unreadTotal = 0;



	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position,
				long id) {

			// The pull-to-refresh list counts its own header row in the click position, so list
			// row n maps to homeworkList entry n-1.
			ClassesDetail classesDetail = homeworkList.get(position-1);

			// Checked in fixed priority: pending homework first, then new corrections, then unread
			// comments, then a plain open. Only the first branch that matches runs.
			if (classesDetail.getHomework_undo().getUndo() > 0){
				Intent intent = new Intent(MyHomeWork.this, HomeworkRecordActivity.class);
				intent.putStringArrayListExtra(hwIdsExtra, homeworkIds(classesDetail));
				intent.putExtra(studentStatusExtra, classesDetail.getStudent_status().getStatus());
				intent.putExtra(classIdExtra, classesDetail.getClasses().getId());
				// The status extra is 0 for pending work, 4 for new corrections, and otherwise the
				// class's own student status.
				intent.putExtra(statusExtra, 0);
				MyHomeWork.this.startActivity(intent);
			}else if (classesDetail.getHomwork_newcorrect().getNewcorrect() > 0){
				Intent intent = new Intent(MyHomeWork.this, HomeworkRecordActivity.class);
				intent.putStringArrayListExtra(hwIdsExtra, homeworkIds(classesDetail));
				intent.putExtra(studentStatusExtra, classesDetail.getStudent_status().getStatus());
				intent.putExtra(classIdExtra, classesDetail.getClasses().getId());
				intent.putExtra(statusExtra, 4);
				MyHomeWork.this.startActivity(intent);
			}else if (classesDetail.getComment_unread().getUnread() > 0){
				/**
				  *如果此时有未读的评分消息，点击就将这些消息置为已读
				 */
				classesDetail.getComment_unread().setUnread(0);
				// Clears the unread count in memory only. No request is sent, so the next reload
				// brings back whatever the server reports.
				adapter.notifyDataSetChanged();
				// updateUnreadCount stores only positive totals, so clearing the last unread item
				// does not write zero.
				updateUnreadCount();
			}else {
				Intent intent = new Intent(MyHomeWork.this, HomeworkRecordActivity.class);
				intent.putStringArrayListExtra(hwIdsExtra, homeworkIds(classesDetail));
				intent.putExtra(studentStatusExtra, classesDetail.getStudent_status().getStatus());
				intent.putExtra(classIdExtra, classesDetail.getClasses().getId());
				intent.putExtra(statusExtra, classesDetail.getStudent_status().getStatus());
				MyHomeWork.this.startActivity(intent);
			}
		}
	};

	Handler handler = new Handler();

	/** 班级中未完成、新批改和有未读评语的作业 id，作业记录页用它标记新作业 */
	private ArrayList<String> homeworkIds(ClassesDetail detail) {
		HashMap<String, String> ids = new HashMap<String, String>();
		CommonUtils.ListSetMap(ids, detail.getHomework_undo().getUndo_homeworkIds());
		CommonUtils.ListSetMap(ids, detail.getHomwork_newcorrect().getNewcorrect_homeworkIds());
		CommonUtils.ListSetMap(ids, detail.getComment_unread().getUnread_homeworkIds());
		ArrayList<String> result = new ArrayList<String>();
		CommonUtils.MapSetList(ids, result);
		return result;
	}
	
	/**
	 * The list starts empty with pulling disabled. The first page decides whether loading from the
	 * end gets turned on.
	 */
	private void initStatusBar() {
		initTitleBar(R.string.mywork_title);
		titleBar.link(this);

		loadingLayout = ViewFinder.find(this, R.id.ll_nodata);
		loadingLayout.initLoadView(this);

		homeworkListView = ViewFinder.find(this, R.id.lv_home_work);
		homeworkList = new ArrayList<ClassesDetail>();
		adapter = new ClassListAdapter(MyHomeWork.this, homeworkList);
		homeworkListView.setAdapter(adapter);
		homeworkListView.setMode(PullToRefreshBase.Mode.DISABLED);
		homeworkListView.setOnItemClickListener(itemClickListener);
		homeworkListView
				.setOnRefreshListener(new OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A pull restarts at page 1, so onResponse replaces the rows instead of
						// appending.
						pageIndex = 1;
						initServices();
					}
				});
	}

	/** 获取班级列表 */
	final void initServices() {
		// Loads the page at pageIndex. Page 1 replaces homeworkList and later pages append to it.
		ResponseCallback<PageList<ClassesDetail>> callback = new ResponseCallback<PageList<ClassesDetail>>() {
			@Override
			public void onStart(String requestId) {
				// The spinner shows only when no rows are shown, so a reload keeps the old rows
				// visible.
				if (homeworkList.size() == 0) {
					loadingLayout.showLoading();
				}
			}

			@Override
			public void onResponse(ApiResponse<PageList<ClassesDetail>> response) {
				loadingLayout.dismissLoading();
				homeworkListView.onRefreshComplete();
				if (CommonUtil.checkData(getBaseContext(), response)) {
					PageList<ClassesDetail> pageList = response.getData();
					// A page shorter than page_size is the last one. With page size 50, 50 rows
					// enable PULL_FROM_END and 20 rows disable it.
					if (pageIndex == 1) {
						if (pageList.getList().size() == 0) {
							homeworkListView.setMode(PullToRefreshBase.Mode.DISABLED);
							loadingLayout.showLoadFail(R.string.empty_show_homework);
							// An empty first page stores a count of zero and hides the badge. It
							// returns before homeworkList.clear().
							unreadTotal = 0;
							app.setShareValues(
									AppConstants.messageNumKey, 0);
							app.setShareValues(AppConstants.messageIsShowKey, false);
							return;
						} else if (pageList.getList().size() < pageList
								.getPage_size()) {
							homeworkListView.setMode(PullToRefreshBase.Mode.DISABLED);
						} else {
							homeworkListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
						}
						homeworkList.clear();
					}
					// pageIndex advances only after a checked response, so a failed request asks
					// for the same page again.
					pageIndex++;
					homeworkList.addAll(pageList.getList());
					adapter.notifyDataSetChanged();
					updateUnreadCount();
				} else if (!response.isSuccess()) {
					showToast(response.getMsg());
				}
			}

			@Override
			public void onErrorResponse(HttpException error) {
				loadingLayout.dismissLoading();
				loadingLayout.showLoadFail(0);
				homeworkListView.onRefreshComplete();
			}
		};

		TypeReference<PageList<ClassesDetail>> type = new TypeReference<PageList<ClassesDetail>>() {
		};
		HttpHelper.sendRequest(MyHomeWork.this,
				ApiEndpoints.homeworkClassListUrl, callback, type.getType(),
				ApiRequests.getHomeworkClassList(pageIndex, 50));
	}

	/** 重新计算作业未读个数 */
	final void updateUnreadCount() {
		// Adds pending, unread and new-correction counts over all classes. Example: class A with 2
		// pending and 1 unread, plus class B with 3 corrections, gives 6.
		int unread = 0;
		for (ClassesDetail detail : homeworkList) {
			if (detail.getHomework_undo().getUndo() > 0
					|| detail.getComment_unread().getUnread() > 0 || detail.getHomwork_newcorrect().getNewcorrect() > 0) {
				unread += detail.getHomework_undo().getUndo()
						+ detail.getComment_unread().getUnread() + detail.getHomwork_newcorrect().getNewcorrect();
			}
		}
		// Only a positive total is written. A zero total leaves the stored values unchanged.
		if(unread>0){
			app.setShareValues(AppConstants.messageIsShowKey, true);
			app.setShareValues(AppConstants.messageNumKey, unread);
		}
	}

	/**
	 * Any broadcast with action updateMessageShowStateKey reloads from page 1.
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			pageIndex = 1;
			initServices();
		}
	};

	/** 注册一个广播接收器 */
	private void registerRefreshReceiver() {
		registerReceiver(refreshReceiver, new IntentFilter(
				AppConstants.updateMessageShowStateKey));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywork_list);
		initStatusBar();
		registerRefreshReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (refreshReceiver != null)
			unregisterReceiver(refreshReceiver);
	}

	@Override
	public void onRefreshData() {
		// Keeps the current pageIndex. After a page has loaded, this requests the next page and
		// appends it.
		initServices();
	}

	@Override
	protected void onResume() {
		// Reloads page 1 every time the screen returns to the front, so counts changed elsewhere
		// show up.
		pageIndex = 1;
		initServices();			//加载数据服务
		super.onResume();
	}
}
