/*
 * Handles the banner list response for MainActivityNew. Accepted data is appended to the
 * activity's banners and the banner flow is rebuilt, while an unsuccessful response shows the
 * server message as a toast.
 */
package com.ixsalin.activity.main;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.BannerDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class NewBannerCallback implements ResponseCallback<ArrayList<BannerDetail>> {

	final MainActivityNew activity;

	NewBannerCallback(MainActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String identifier) {

	}

	@Override
	public void onResponse(ApiResponse<ArrayList<BannerDetail>> response) {
		if (CommonUtil.checkData(activity, response)) {
			// Unlike the MainActivity version, no container visibility is toggled here.
			activity.banners.addAll(response.getData());
			activity.setupBannerFlow();
		} else {
			if (!response.isSuccess()) {
				activity.showToast(response.getMsg());
			}
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {

	}
}
