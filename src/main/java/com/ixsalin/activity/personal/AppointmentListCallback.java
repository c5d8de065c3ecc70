/*
 * Handles the result of one appointment list page request for MyAppointmentActivity. It stops the
 * loader and the pull-to-refresh state, and it clears the list when page 1 arrives. It appends
 * data that CommonUtil.checkData accepts and stores the response total in selectedTab for the
 * paging check in AppointmentRefreshListener. On any response it then refreshes the adapter.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.EntityBundle;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class AppointmentListCallback implements ResponseCallback<ArrayList<EntityBundle>> {
	final MyAppointmentActivity activity;
	final int page;
	AppointmentListCallback(MyAppointmentActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}
	
	@Override
	public void onErrorResponse(HttpException exception) {
		activity.loadLayout.dismissLoading();
		activity.loadLayout.showLoadFail(0);
		activity.appointmentListView.onRefreshComplete();
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<EntityBundle>> response) {
		activity.loadLayout.dismissLoading();
    	activity.appointmentListView.onRefreshComplete();
    	// The list is cleared when the response arrives, not when the request is sent, so old rows
    	// stay visible while a refresh is in flight.
    	if (page == 1) {
			activity.appointments.clear();
		}
    	
		if (CommonUtil.checkData(activity, response, activity.loadLayout, activity.pageNumber)) { 
			activity.selectedTab = response.getTotal();
			activity.appointments.addAll(response.getData());
			// Mode.BOTH allows pulling down and up once any rows exist. An empty list disables
			// pulling.
			if (activity.appointments.size() > 0) {
				activity.appointmentListView.setMode(Mode.BOTH);
			} else {
				activity.appointmentListView.setMode(Mode.DISABLED);
			}
		} else {
			if (!response.isSuccess()) {
				activity.showToast(response.getMsg());
			}
		}
		activity.adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onStart(String cacheKey) {
		// The full-screen loader shows only when the list is empty. Later pages rely on the
		// pull-to-refresh indicator.
		if(activity.appointments.size() == 0) {
			activity.loadLayout.showLoading();
		}
	}
}
