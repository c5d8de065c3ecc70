/*
 * Receives messages for the analysis screen. Message 1 shows the toast_bottom string and ends the
 * list's refresh state.
 */
package com.ixsalin.activity.myhomework;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class AnalysisRefreshHandler extends Handler{
	final HomeWorkAnalysisActivity activity;
	AnalysisRefreshHandler(HomeWorkAnalysisActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			activity
					.showToast(activity.getString(R.string.toast_bottom));
			activity.listView.onRefreshComplete();
			break;
		}
	}
}
