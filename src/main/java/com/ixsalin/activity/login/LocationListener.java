/*
 * Forwards each location fix delivered through LocationCallback straight to
 * ChooseSchoolActivity.onLocated, unchanged.
 */
package com.ixsalin.activity.login;

import com.baidu.location.BDLocation;
import com.ixsalin.common.helper.LocationCallback;

class LocationListener implements LocationCallback {
	final ChooseSchoolActivity activity;

	LocationListener(ChooseSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		activity.onLocated(location);
	}
}
