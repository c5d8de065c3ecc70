package com.tools.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a title, a message and up to two buttons; built by ConfirmDialogBuilder.
 */
public class ConfirmDialog extends Dialog {
	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
	}
}
