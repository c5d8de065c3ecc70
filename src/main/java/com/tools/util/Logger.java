package com.tools.util;

import android.util.Log;

/**
 * Debug log, handed to android.util.Log.
 */
public class Logger {
	static final String TAG = "Logger";

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		// Log refuses a null message.
		Log.d(tag, String.valueOf(msg));
	}
}
