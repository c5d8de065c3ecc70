/*
 * Receives the located position that LocationHelper delivers once an address is known.
 */
package com.ixsalin.common.helper;

import com.baidu.location.BDLocation;

public abstract interface LocationCallback {
	public abstract void onReceiveLocation(BDLocation location);
}
