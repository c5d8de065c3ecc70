/*
 * On message 1 it shows the no-more-data toast and ends the list's pull-to-refresh animation;
 * every other message is ignored.
 */
package com.ixsalin.activity.mycourse;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class MyCourseTwoHandler extends Handler {

	final MyCourseTwoActivity activity;
	MyCourseTwoHandler(MyCourseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.showToast(activity.getString(R.string.no_more_data));
			activity.courseListView.onRefreshComplete();
			break;
		default:
			break;
		}
	}
}
