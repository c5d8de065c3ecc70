package com.tools.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a title, a list of items and a cancel text; built by ListDialogBuilder.
 */
public class ListDialog extends Dialog {
	public ListDialog(Context context, int theme) {
		super(context, theme);
	}
}
