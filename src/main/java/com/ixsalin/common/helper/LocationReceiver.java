/*
 * Handles each location report for LocationHelper. It stops the client on the first report with a
 * non-empty address, or at the tenth report.
 */
package com.ixsalin.common.helper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.tools.util.Logger;

class LocationReceiver implements BDLocationListener {
	final LocationHelper owner;

	LocationReceiver(LocationHelper helper) {
		owner = helper;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		owner.receiveCount += 1;
		Logger.d("devtag", "定位中" + location.getLocType());
		if ((location.getAddrStr() != null) && (!location.getAddrStr().equals(""))) {
			if (owner.listener != null)
				owner.listener.onReceiveLocation(location);
			owner.locationClient.stop();
			Logger.d("devtag", "定位结束");
		}
		// Ten reports at the 2000 ms scan span take about 20 s.
		if (owner.receiveCount == 10) {
			owner.locationClient.stop();
			Logger.d("devtag", "20秒后定位超时");
		}
	}
}
