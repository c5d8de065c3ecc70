/*
 * Reacts to a notice broadcast by refreshing notice data through ServerTasks with the activity's
 * noticeHandler, then revealing a badge chosen by the intent's notice type.
 */
package com.ixsalin.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixsalin.notice.tasks.ServerTasks;

class NoticeReceiver extends BroadcastReceiver {

	final MainActivity activity;

	NoticeReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ServerTasks.taskNoticeDataForPar(activity, activity.noticeHandler);
		String noticeType = intent.getStringExtra(MainActivity.NOTICE_TYPE_EXTRA);
		// Type "5" shows the mine badge, any other non-null type shows the notice badge, and a
		// missing extra shows neither. Each badge view is null-checked before use.
		if (noticeType != null) {
			if (noticeType.equals("5")) {
				if (activity.mineBadgeText != null)
					activity.mineBadgeText.setVisibility(View.VISIBLE);
			} else {
				if (activity.noticeBadgeText != null)
					activity.noticeBadgeText.setVisibility(View.VISIBLE);
			}
		}
	}
}
