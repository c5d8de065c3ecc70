/*
 * Turns pull gestures into empty messages on the activity's handler: a pull down sends what 2 and
 * a pull up sends what 1, and no data is loaded here.
 */
package com.ixsalin.activity.myhomework;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PullRefreshListener implements OnRefreshListener2 {
	final MakeHomeWorkActivity activity;

	PullRefreshListener(MakeHomeWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.handler.sendEmptyMessage(2);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.handler.sendEmptyMessage(1);
	}
}
