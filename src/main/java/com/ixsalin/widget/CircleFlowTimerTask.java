/*
 * Waits in the background until the indicator has gone fadeOutTime counts without a reset, then
 * plays the platform fade-out animation on the indicator on the UI thread, with its
 * animationListener. Calling resetTimer restarts the count. Clearing isExcute ends the wait early,
 * which still starts the fade.
 */
package com.ixsalin.widget;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

/**
 * 自动运行一次任务
 */
class CircleFlowTimerTask extends AsyncTask {

	final CircleFlowIndicator indicator;

	// 已经运行的时间
	private int startTime = 0;
	// 是否继续运行
	boolean isExcute = true;

	CircleFlowTimerTask(CircleFlowIndicator indicator) {
		this.indicator = indicator;
	}

	/**
	 * Each pass sleeps about one millisecond, so fadeOutTime acts roughly as milliseconds; the
	 * count is synchronized because resetTimer runs on another thread.
	 */
	protected Void runTimer(Void... Params) {
		while (isExcute) {
			try {
				Thread.sleep(1);
				synchronized (this) {
					startTime++;
					if (startTime == indicator.fadeOutTime) {
						isExcute = false;
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	protected void startFadeOut(Void params) {
		indicator.animation = AnimationUtils.loadAnimation(indicator.getContext(), android.R.anim.fade_out);
		indicator.animation.setAnimationListener(indicator.animationListener);
		indicator.startAnimation(indicator.animation);
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return runTimer((Void[]) params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		startFadeOut((Void) result);
	}

	public synchronized void resetTimer() {
		startTime = 0;
	}
}
