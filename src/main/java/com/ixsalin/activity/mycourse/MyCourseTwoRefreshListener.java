/*
 * Pulling down reloads MyCourseTwoActivity's courses through taskMyCouseData. Pulling up does
 * nothing, so the list never loads further pages.
 */
package com.ixsalin.activity.mycourse;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class MyCourseTwoRefreshListener implements OnRefreshListener2 {

	final MyCourseTwoActivity activity;

	MyCourseTwoRefreshListener(MyCourseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.taskMyCouseData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		
	}
}
