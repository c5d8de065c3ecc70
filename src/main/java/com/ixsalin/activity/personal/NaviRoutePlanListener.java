/*
 * Reacts to route planning in the navigation SDK for GoBaiduMapActivity. On a jump it opens
 * BNGuideActivity with the planned node under the extra "routePlanNode", unless a guide screen is
 * already in the shared activity stack. On a planning failure it shows a short toast.
 */
package com.ixsalin.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager.RoutePlanListener;

public class NaviRoutePlanListener implements RoutePlanListener {
	final GoBaiduMapActivity activity;
	private BNRoutePlanNode routePlanNode = null;

	public NaviRoutePlanListener(GoBaiduMapActivity activity, BNRoutePlanNode routePlanNode) {
		this.activity = activity;
		this.routePlanNode = routePlanNode;
	}

	@Override
	public void onJumpToNavigator() {
		// Do not open a second guide screen if one is already running
		for (Activity ac : GoBaiduMapActivity.activityStack) {
			// The match is on the class name suffix, so any class whose name ends with
			// BNGuideActivity counts.
			if (ac.getClass().getName().endsWith("BNGuideActivity")) {
				return;
			}
		}
		Intent intent = new Intent(activity, BNGuideActivity.class);
		Bundle bundle = new Bundle();
		// The receiving screen must read this serializable extra under the same key.
		bundle.putSerializable("routePlanNode", routePlanNode);
		intent.putExtras(bundle);
		activity.startActivity(intent);

	}

	@Override
	public void onRoutePlanFailed() {
		Toast.makeText(activity, "算路失败", Toast.LENGTH_SHORT).show();
	}
}
