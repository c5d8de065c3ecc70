/*
 * Wraps a NaviInitCallback reference in a Runnable whose run method has no statements.
 */
package com.ixsalin.activity.personal;

class OwnerRunnable implements Runnable {
	final NaviInitCallback owner;
	OwnerRunnable(NaviInitCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void run() {
	}
}
