/*
 * One-shot layout callback: after the first global layout it unregisters itself, which requires
 * viewFlow.globalLayoutListener to be this instance, then selects currentAdapterIndex now that the
 * ViewFlow has been measured.
 */
package com.ixsalin.widget;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ViewFlow viewFlow;

	GlobalLayoutListener(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// 移除监听
		viewFlow.getViewTreeObserver().removeGlobalOnLayoutListener(viewFlow.globalLayoutListener);
		viewFlow.setSelection(viewFlow.currentAdapterIndex);
	}
}
