package com.tools.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/** Formats a time in milliseconds with a SimpleDateFormat pattern, e.g. "MM-dd HH:mm". */
	public static String parseDate2Str(Long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}
}
