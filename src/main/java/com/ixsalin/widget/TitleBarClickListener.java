/*
 * Click listener that calls TitleBarView.goBack when its view is tapped.
 */
package com.ixsalin.widget;

import android.view.View;

/**
 * 点击标题栏事件处理
 */
class TitleBarClickListener implements View.OnClickListener {

	final TitleBarView titleBar;

	TitleBarClickListener(TitleBarView titleBarView) {
		this.titleBar = titleBarView;
	}

	@Override
	public void onClick(View v) {
		titleBar.goBack();
	}
}
