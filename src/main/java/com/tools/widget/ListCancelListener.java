/*
 * Forwards a click on the list dialog's cancel view to the builder's cancelListener, reporting it
 * as BUTTON_NEGATIVE.
 */
package com.tools.widget;

import android.content.DialogInterface;
import android.view.View;

class ListCancelListener implements View.OnClickListener {
	final ListDialogBuilder builder;
	final ListDialog dialog;

	ListCancelListener(ListDialogBuilder builder, ListDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
