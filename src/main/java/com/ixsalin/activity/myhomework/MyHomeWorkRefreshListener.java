/*
 * Pull-to-refresh paging for the my-homework list. Pulling down resets pageIndex to 1 and reloads;
 * pulling up asks for the next page only while more rows remain.
 */
package com.ixsalin.activity.myhomework;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyHomeWorkRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final MyHomeWork homeWork;
	MyHomeWorkRefreshListener(MyHomeWork homeWork){
		this.homeWork=homeWork;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		homeWork.pageIndex = 1;

		// 加载数据
		homeWork.initServices();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Pages hold 50 rows. With unreadTotal 120 and pageIndex 2, 120 > 100, so page 3 loads. At
		// pageIndex 3, 120 > 150 fails, and message 1 ends the refresh instead.
		if (homeWork.unreadTotal > homeWork.pageIndex
				* 50) {
			++homeWork.pageIndex;

			// 加载数据
			homeWork.initServices();
		} else {
			homeWork.handler.sendEmptyMessage(1);
		}
	}

}
