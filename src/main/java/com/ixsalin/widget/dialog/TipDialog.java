/*
 * Shows a tip message in a dialog that keys and outside touches cannot close, and keeps at most
 * one reusable instance in a static field.
 */
package com.ixsalin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixsalin.R;

public class TipDialog extends Dialog{
	Context context;
	private TextView messageView;
	private Button button;
	private String message;
	int mode = 1;
	private static TipDialog instance = null;

	private TipDialog(Context context, int mode, String message) {
		super(context, R.style.customDialog);
		this.context = context;
		this.mode = mode;
		this.message = message;
		setCanceledOnTouchOutside(false);
		initViews();
	}

	private void initViews() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_layout,null);
		setContentView(view);
		button = (Button) view.findViewById(R.id.button);
		messageView = (TextView) view.findViewById(R.id.message);
		// A null or empty message leaves the layout's default text.
		if (message != null && message.length()>0) {
			messageView.setText(message);
		}
		button.setOnClickListener(new TipDialogClickListener(this));
	}

	/**
	 * A new dialog is built for the given context, mode and message unless a dialog for the
	 * same context is still showing, in which case that showing dialog is returned.
	 */
	public static TipDialog getInstance(Context context, int mode, String message) {
		// When a showing dialog for the same context is reused, the new mode and message are
		// ignored; this method never shows the dialog itself.
		if (instance == null || instance.context != context || !instance.isShowing()) {
			instance = new TipDialog(context, mode, message);
		}

		return instance;

	}

	/**
	 * Consumes every key, including back, so keys never close the dialog; only its button
	 * dismisses it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Clears the shared slot only if it still points here, so dismissing an older dialog never
		// drops a newer one.
		if (instance == this) {
			instance = null;
		}
	}
}
