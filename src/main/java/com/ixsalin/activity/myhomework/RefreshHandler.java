/*
 * Handles refresh messages on the looper it was created with: what 1 and what 2 both just end the
 * list's pull-to-refresh state, and other codes are ignored.
 */
package com.ixsalin.activity.myhomework;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final MakeHomeWorkActivity activity;

	RefreshHandler(MakeHomeWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.listView.onRefreshComplete();
			break;
		case 2:
			activity.listView.onRefreshComplete();
			break;
		}
	}
}
