package com.ixsalin.activity.myhomework;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.ClassesDetail;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.notice.tasks.ServerTasks;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class MyHomeWorkResponseCallback implements ResponseCallback<ArrayList<ClassesDetail>> {

	final MyHomeWork homeWork;

	MyHomeWorkResponseCallback(MyHomeWork homeWork) {
		this.homeWork=homeWork;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		homeWork.loadingLayout.showLoadFail(0);
		homeWork.homeworkListView.onRefreshComplete();
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<ClassesDetail>> response) {
		homeWork.loadingLayout.dismissLoading();
		homeWork.homeworkListView.onRefreshComplete();

		// Page 1 replaces the list and later pages append. The clear happens even when the data
		// check fails.
		if (homeWork.pageIndex == 1 ) {//首次加载数据
			homeWork.homeworkList.clear();
		}

		if (CommonUtil.checkDataNoNotice(homeWork, response,
				homeWork.loadingLayout,
				1)) {
			homeWork.unreadTotal = response.getTotal();
			homeWork.homeworkList.addAll(response.getData());
		}

		// Refresh is enabled in both directions only when something is listed. An empty list
		// disables it.
		if (homeWork.homeworkList.size() > 0) {
			homeWork.homeworkListView.setMode(PullToRefreshBase.Mode.BOTH);

		}else{
			homeWork.homeworkListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		// 更新被点读数
		homeWork.updateUnreadCount();
		// 获取公告
		ServerTasks.taskNoticeDataForPar(homeWork, null);

		homeWork.adapter.notifyDataSetChanged();
	}

	@Override
	public void onStart(String url) {
		// The loading overlay shows only when nothing is listed, so later page loads keep the list
		// visible.
		if (homeWork.homeworkList.size() == 0) {
			homeWork.loadingLayout.showLoading();
		}
	}

}
