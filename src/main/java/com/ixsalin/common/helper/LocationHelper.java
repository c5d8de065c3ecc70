/*
 * Starts and stops a location client that reports every 2 s. LocationReceiver counts the reports,
 * passes the first one with an address to the stored callback, and stops the client. Call
 * initLocation before stopLocation has any effect.
 */
package com.ixsalin.common.helper;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tools.util.Logger;

public class LocationHelper {
	LocationCallback listener;
	private Context context;
	private LocationClientOption locationOption;
	LocationClient locationClient;
	private BDLocationListener locationListener = new LocationReceiver(this);
	int receiveCount;

	public LocationHelper(Context context) {
		this.context = context;
	}

	public void initLocation(LocationCallback locationCallback) {
		// A null callback keeps any earlier one.
		if (locationCallback != null)
			listener = locationCallback;
		locationOption = new LocationClientOption();
		// Each call makes a new client but reuses the same receiver and its count.
		locationClient = new LocationClient(context);
		locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		locationOption.setCoorType("gcj02");// 返回的定位结果使用gcj02坐标系
		locationOption.setScanSpan(2000);// 设置发起定位请求的间隔时间为2000ms
		locationOption.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		locationClient.setLocOption(locationOption);
		locationClient.registerLocationListener(locationListener);
		locationClient.start();
		Logger.d("开始定位");
	}

	public void stopLocation() {
		if (locationClient != null)
			locationClient.stop();
	}
}
