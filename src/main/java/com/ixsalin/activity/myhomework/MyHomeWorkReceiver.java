/*
 * Broadcast receiver that reloads the my-homework data by calling initServices on the owning
 * screen whenever an intent it is registered for arrives.
 */
package com.ixsalin.activity.myhomework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyHomeWorkReceiver extends BroadcastReceiver{
	final MyHomeWork homeWork;
	MyHomeWorkReceiver(MyHomeWork homeWork){
		this.homeWork=homeWork;
	}
	@Override
	public void onReceive(Context ctx, Intent intent) {
		homeWork.initServices();
	}
}
