/*
 * Handles the banner list response for MainActivity. A response that passes CommonUtil.checkData
 * is appended to the activity's banners, the banner container is shown or hidden by whether that
 * list is empty, and the banner flow is rebuilt. An unsuccessful response shows its message as a
 * toast.
 */
package com.ixsalin.activity.main;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.BannerDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class BannerCallback implements ResponseCallback<ArrayList<BannerDetail>> {

	final MainActivity activity;

	BannerCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String identifier) {

	}

	@Override
	public void onResponse(ApiResponse<ArrayList<BannerDetail>> response) {
		if (CommonUtil.checkData(activity, response)) {
			activity.banners.addAll(response.getData());
			if (activity.banners.size() != 0)
				activity.bannerContainer.setVisibility(View.VISIBLE);
			else
				activity.bannerContainer.setVisibility(View.GONE);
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
