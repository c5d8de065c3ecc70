/*
 * Callback for a page switch, giving the newly shown view and its position.
 */
package com.ixsalin.widget;

import android.view.View;

/**
 * 页面被切换
 */
public interface SwitchListener {
	void onSwitched(View view, int position);
}
