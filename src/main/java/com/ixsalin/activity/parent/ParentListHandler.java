/*
 * Handles message 1, which the refresh listener sends when no page is left, by showing a network
 * exception toast and ending the list's refresh state.
 */
package com.ixsalin.activity.parent;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class ParentListHandler extends Handler {
	final ParentListFragment owner;

	ParentListHandler(ParentListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.showToast(owner.getActivity().getResources().getString(R.string.warning_network_exception));
			owner.listView.onRefreshComplete();
			break;
		}
	}
}
