package com.ixsalin.activity.mycourse;

import com.ixsalin.activity.BaseActivity;

/**
 * The date line chart screen whose axis values DateLineValueFormatter formats. Nothing in the app
 * starts it.
 */
public class DateLineChartActivity extends BaseActivity {
}
