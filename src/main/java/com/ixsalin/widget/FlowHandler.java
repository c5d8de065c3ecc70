/*
 * Cycles the ViewFlow automatically: each message snaps to the next child, wrapping from the last
 * to 0 (3 children, screen 2 gives 0), then re-posts itself after timeSpan.
 */
package com.ixsalin.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 描述: 消息处理
 */
class FlowHandler extends Handler {

	final ViewFlow viewFlow;

	FlowHandler(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
	}

	@Override
	public void handleMessage(Message msg) {
		int index = (viewFlow.currentScreen + 1) % viewFlow.getChildCount();
		viewFlow.snapToScreen(index);
		Message msgTmp = viewFlow.handler.obtainMessage(0);
		sendMessageDelayed(msgTmp, viewFlow.timeSpan);
	}
}
