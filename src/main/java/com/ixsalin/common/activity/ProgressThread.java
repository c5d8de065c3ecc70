/*
 * Fakes load progress: every 40 ms it adds 1 and updates the bar until progress passes 80. From
 * the start value of 10, that is 71 steps, about 2.8 s.
 */
package com.ixsalin.common.activity;

class ProgressThread extends Thread {
	final WebActivity activity;

	ProgressThread(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		while (activity.progress <= 80) {
			try {
				sleep(40);
			} catch (Exception e) {
			}
			activity.progress += 1;
			activity.progressBar.setProgress(activity.progress);
		}
	}
}
