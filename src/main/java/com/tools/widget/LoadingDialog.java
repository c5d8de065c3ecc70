/*
 * Plain Dialog subclass that LoadingDialogBuilder creates with its loading style; dismiss only
 * defers to Dialog.
 */
package com.tools.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义等待框
 * 
 * 
 */
public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
