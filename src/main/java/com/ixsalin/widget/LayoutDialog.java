/*
 * Dialog that shows the fixed dialog_answer_loading layout in the answer_loading_dialog style.
 */
package com.ixsalin.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.ixsalin.R;

/**
 * 描述: 加载固定布局的Dialog
 */
public class LayoutDialog extends Dialog {

	public LayoutDialog(Context context) {
		super(context);
	}

	public LayoutDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * The layout is inflated with a null parent, which drops its root layout attributes, so
	 * match-parent width and wrap-content height are supplied explicitly when adding it.
	 */
	public static LayoutDialog init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LayoutDialog dialog = new LayoutDialog(context,
				R.style.answer_loading_dialog);
		final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		View layout = inflater.inflate(R.layout.dialog_answer_loading, null);
		dialog.addContentView(layout, params);
		return dialog;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
