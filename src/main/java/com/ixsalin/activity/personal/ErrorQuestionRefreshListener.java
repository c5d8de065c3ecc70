/*
 * Pages the question list of MyErrorQuestionActivity from pull gestures, always for the current
 * subjectId. Pulling down restarts at page 1. Pulling up loads the next page while selectedTab
 * exceeds the items already covered; otherwise it sends message 1 to the activity's handler.
 */
package com.ixsalin.activity.personal;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ErrorQuestionRefreshListener implements OnRefreshListener2 {
	final MyErrorQuestionActivity activity;
	ErrorQuestionRefreshListener(MyErrorQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.pageNumber = 1;
		activity.taskErrorQuestionData(activity.subjectId, activity.pageNumber);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pages hold 10 items; load the next one only while more remain
		if(activity.selectedTab > activity.pageNumber*10) {
			// With selectedTab 10 and pageNumber 1, 10 > 10 is false, so an exact multiple of 10
			// stops without an extra request.
			activity.pageNumber++;
            activity.taskErrorQuestionData(activity.subjectId, activity.pageNumber);
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}
}
