/*
 * Pull-to-refresh listener for the analysis list. Pulling down reloads the homework data through
 * the activity. Pulling up loads nothing and only posts message 1 to the activity's handler.
 */
package com.ixsalin.activity.myhomework;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AnalysisRefreshListener implements
		PullToRefreshBase.OnRefreshListener2 {
	final HomeWorkAnalysisActivity activity;
	AnalysisRefreshListener(HomeWorkAnalysisActivity activity){
		this.activity=activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// 下拉刷新
		
		activity.taskGetHomeWorkData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 上拉加载
		
		activity.handler.sendEmptyMessage(1);
	}

}
