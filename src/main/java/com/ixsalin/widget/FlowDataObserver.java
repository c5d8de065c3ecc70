/*
 * When the adapter's data changes, finds the adapter position of the view now at ViewFlow's
 * current buffer index, stores it as currentAdapterIndex, then resets focus.
 */
package com.ixsalin.widget;

import android.database.DataSetObserver;
import android.view.View;

/**
 * adapter数据变化时，重新定位当前项并重置焦点
 */
class FlowDataObserver extends DataSetObserver {

	final ViewFlow viewFlow;

	FlowDataObserver(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
	}

	@Override
	public void onChanged() {
		View newCurrentView = viewFlow.getChildAt(viewFlow.currentBufferIndex);
		int newIndex = viewFlow.adapter.getCount();

		if (newCurrentView != null) {
			// With no matching item, or no child at that index, currentAdapterIndex keeps its old
			// value.
			for (int index = 0; index < newIndex; ++index) {
				if (newCurrentView.equals(viewFlow.adapter.getItem(index))) {
					viewFlow.currentAdapterIndex = index;
					break;
				}
			}
		}
		viewFlow.resetFocus();
	}

	@Override
	public void onInvalidated() {
	}
}
