/*
 * Drives order paging from pull gestures. Pulling down resets to page 1 and reloads. Pulling up
 * loads the next page while more rows remain; otherwise it signals the handler.
 */
package com.ixsalin.activity.personal;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	final MyOrderActivity activity;

	OrderRefreshListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageNumber = 1;
		activity.taskOrderData(activity.pageNumber);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pages hold 10 rows. With a total of 25 on page 2, 25 > 20, so page 3 loads. On page 3,
		// 25 > 30 is false, so message 1 is sent instead.
		if (activity.selectedTab > activity.pageNumber * 10) {
			// 如果数据没有加载完，继续加载数据
			activity.pageNumber++;
			activity.taskOrderData(activity.pageNumber);
		} else {
			activity.handler.sendEmptyMessage(1);
		}

	}

}
