/*
 * Forwards analytics calls to Umeng's MobclickAgent only while one static flag is on, and setRun
 * flips that flag for every later call in the process.
 */
package com.ixsalin.share;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsUtil {
	/**
	 * Starts as true, so tracking runs until setRun(false) is called.
	 */
	private static boolean enabled = true;

	public static boolean isRun() {
		return enabled;
	}

	public static void onEvent(Context context, String eventId) {
		if (enabled) {
			MobclickAgent.onEvent(context, eventId);
		}
	}

	public static void onPause(Context context) {
		if (enabled) {
			MobclickAgent.onPause(context);
		}
	}

	public static void onResume(Context context) {
		if (AnalyticsUtil.isRun()) {
			MobclickAgent.onResume(context);
		}
	}

	public static void setRun(boolean enabled) {
		AnalyticsUtil.enabled = enabled;
	}
}
