/*
 * Pages through history records. A pull down reloads page 1. A pull up requests the next page only
 * if more records remain; otherwise it posts message 1 to the handler.
 */
package com.ixsalin.activity.evaluation;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class HistoryRefreshListener implements
		OnRefreshListener2<ListView> {

	final PaperHistoryRecordActivity activity;

	HistoryRefreshListener(PaperHistoryRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		activity.pageNumber = 1;
		activity.taskPaperHistory(activity.pageNumber);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// 10 records per page
		if (activity.selectedIndex > activity.pageNumber * 10) {
			// With selectedIndex 25 at page 2, 25 > 20 loads page 3; at page 3, 25 > 30 fails and
			// no request is made.
			activity.pageNumber++;
			activity.taskPaperHistory(activity.pageNumber);
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}

}
