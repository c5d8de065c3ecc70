/*
 * Handles pulls on the notice list. Pulling down requests notices using the newest loaded create
 * time, or zero when the list is empty; pulling up only posts message 1 to the activity's handler.
 */
package com.ixsalin.activity.message;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final MessageActivity activity;

	MessageRefreshListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		if (activity.notices.size() == 0) {
			activity.latestTime = 0;
		} else {
			activity.latestTime = activity.notices.get(0).getMemberNotice()
					.getCreate_time();
		}
		activity.taskNoticeData(activity.latestTime);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.handler.sendEmptyMessage(1);
	}
}
