/*
 * Formats long values, read as epoch milliseconds, as month/day text without leading zeros, such
 * as "3/5" for a time on March 5 in the device time zone.
 */
package com.ixsalin.activity.mycourse;

import android.text.format.DateFormat;

import org.b.a.a.d_2;

class DateLineValueFormatter implements d_2 {
    final DateLineChartActivity activity;
    
    DateLineValueFormatter(DateLineChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public String format(long value) {
        return DateFormat.format("M/d", value).toString();
    }
}
