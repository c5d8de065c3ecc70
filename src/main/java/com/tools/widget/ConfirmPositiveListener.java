/*
 * Forwards a View click on the positive button to the builder's positive listener, looked up at
 * click time, with the dialog and BUTTON_POSITIVE.
 */
package com.tools.widget;

import android.content.DialogInterface;
import android.view.View;

class ConfirmPositiveListener implements View.OnClickListener {
	final ConfirmDialogBuilder builder;
	final ConfirmDialog dialog;

	ConfirmPositiveListener(ConfirmDialogBuilder builder, ConfirmDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
