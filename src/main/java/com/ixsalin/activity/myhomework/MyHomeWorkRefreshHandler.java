/*
 * Handler for the my-homework list. Message 1 shows the toast_bottom string and ends the list's
 * refresh state.
 */
package com.ixsalin.activity.myhomework;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class MyHomeWorkRefreshHandler extends Handler{
	final MyHomeWork homeWork;
	MyHomeWorkRefreshHandler(MyHomeWork homeWork){
		this.homeWork=homeWork;
	}
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			homeWork.showToast(homeWork.getString(R.string.toast_bottom));
			homeWork.homeworkListView.onRefreshComplete();
			break;
		}
	}
}
