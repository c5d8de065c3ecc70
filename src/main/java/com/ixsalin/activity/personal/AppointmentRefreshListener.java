/*
 * Drives paging of the appointment list from pull gestures. Pulling down reloads page 1. Pulling
 * up requests the next page, or, when none remains, sends message 2 to payHandler.
 */
package com.ixsalin.activity.personal;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class AppointmentRefreshListener implements OnRefreshListener2 {
	final MyAppointmentActivity activity;
	AppointmentRefreshListener(MyAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.pageNumber = 1;
		activity.taskAppointmentData(activity.pageNumber);  
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pages hold 10 items; load the next one only while more remain
		if(activity.selectedTab > activity.pageNumber*10) {
			// With selectedTab 25 and pageNumber 2, 25 > 20, so page 3 loads. Then at page 3, 25 >
			// 30 fails and no request is sent.
			activity.pageNumber++; 
			activity.taskAppointmentData(activity.pageNumber); 
		} else {
			activity.payHandler.sendEmptyMessage(2);
		}
	}
}
