/*
 * Collects a title, a message or custom views, button texts and DialogInterface listeners through
 * chained setters, then create() inflates dialog_normal_layout into a ConfirmDialog and applies
 * them. Button clicks go through ConfirmPositiveListener and ConfirmNegativeListener, which read
 * the listener fields back from this builder when a click happens. create() also keeps the
 * positive Button, so setEnabled, textIsEmpty and modifyButtonEnabled can only be called after
 * create() has run with a positive text set.
 */
package com.tools.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abel.mylib.R;

public class ConfirmDialogBuilder {
	private Context context;
	private String title;
	private String message;
	private View contentView;
	private View messageView;
	private String positiveText;
	/**
	 * Set only by create() when positiveText is non-null; the enabling methods dereference it.
	 */
	private Button positiveButton;
	private String negativeText;
	/**
	 * Package-private so the click adapters can read them at click time; a non-null listener
	 * swapped in after create() is the one that gets invoked.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
// 状态
	private int[] statuses;

	public ConfirmDialogBuilder(Context context) {
		this.context = context;
	}

	public ConfirmDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ConfirmDialog dialog = new ConfirmDialog(context,
				R.style.Dialog);
		View layout = inflater.inflate(R.layout.dialog_normal_layout, null);
		dialog.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.title)).setText(title);
		// A null text hides the button whatever listener was given; with text but no listener the
		// button shows but has no click handler.
		if (positiveText != null) {
			positiveButton = ((Button) layout
					.findViewById(R.id.positiveButton));
			positiveButton.setText(positiveText);
			// The adapter only forwards the click, so the dialog stays open unless the listener
			// dismisses it.
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new ConfirmPositiveListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.positiveButton).setVisibility(
					View.GONE);
		}


		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new ConfirmNegativeListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.negativeButton).setVisibility(
					View.GONE);
		}
// set the content message
		if (message != null) {
			((TextView) layout.findViewById(R.id.message)).setText(message);
		} else if (contentView != null) {
			((LinearLayout) layout.findViewById(R.id.content_layout))
					.removeAllViews();
			((LinearLayout) layout.findViewById(R.id.content_layout))
					.addView(contentView, new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
		} else if (messageView != null) {
			((LinearLayout) layout.findViewById(R.id.message_layout))
					.removeAllViews();
			((LinearLayout) layout.findViewById(R.id.message_layout))
					.addView(messageView, new LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
		}
		// By now message, contentView and messageView have been applied in that order of
		// precedence, using only the first non-null one; e.g. setting both message and contentView
		// shows just the message.
		dialog.setContentView(layout);
		return dialog;
	}

	/**
	 * Sums the status ints and disables the positive button only when the sum is zero, e.g. {0, 0}
	 * disables and {0, 1} enables; setStatuses and create() must have run first.
	 */
	public ConfirmDialogBuilder modifyButtonEnabled() {
		int sum = 0;
		for (int i = 0; i < statuses.length; i++) {
			sum += statuses[i];
		}
		if(sum == 0){//如果当前所有值都为空,就不能接触
			setEnabled(false);
		}else{
			setEnabled(true);
		}
		return this;
	}

	public ConfirmDialogBuilder setContentView(View v) {
		this.contentView = v;
		return this;
	}

	/**
	 * 设置按钮是否可以按
	 * 
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		// The state also swaps the background: btn_cancel_selector when enabled,
		// dialog_positivebutton_bg when disabled.
		if (enabled) {
			positiveButton.setBackgroundResource(R.drawable.btn_cancel_selector);
		} else {
			positiveButton
					.setBackgroundResource(R.drawable.dialog_positivebutton_bg);
		}

		positiveButton.setEnabled(enabled);
	}

	public ConfirmDialogBuilder setMessage(int message) {
		// Resolves the string resource now, not at create().
		this.message = context.getString(message);
		return this;
	}

	public ConfirmDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public ConfirmDialogBuilder setMessageView(View messageView) {
		this.messageView = messageView;
		return this;
	}

	public ConfirmDialogBuilder setNegativeButton(int negativeButtonText,
			DialogInterface.OnClickListener listener) {
		this.negativeText = context.getString(negativeButtonText);
		this.negativeListener = listener;
		return this;
	}

	public ConfirmDialogBuilder setNegativeButton(String negativeButtonText,
			DialogInterface.OnClickListener listener) {
		this.negativeText = negativeButtonText;
		this.negativeListener = listener;
		return this;
	}


	public ConfirmDialogBuilder setPositiveButton(int positiveButtonText,
			DialogInterface.OnClickListener listener) {
		this.positiveText = context.getString(positiveButtonText);
		this.positiveListener = listener;
		return this;
	}

	public ConfirmDialogBuilder setPositiveButton(String positiveButtonText,
			DialogInterface.OnClickListener listener) {
		this.positiveText = positiveButtonText;
		this.positiveListener = listener;
		return this;
	}


	public ConfirmDialogBuilder setStatuses(int[] statuses) {
		this.statuses = statuses;
		return this;
	}

	public ConfirmDialogBuilder setTitle(int title) {
		this.title = context.getString(title);
		return this;
	}

	public ConfirmDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Inverse of setEnabled: true (empty input) disables the positive button and false enables it,
	 * with the matching backgrounds.
	 */
	public ConfirmDialogBuilder textIsEmpty(boolean isEmpty) {
		if (!isEmpty) {
			positiveButton.setBackgroundResource(R.drawable.btn_cancel_selector);
		} else {
			positiveButton
					.setBackgroundResource(R.drawable.dialog_positivebutton_bg);
		}

		positiveButton.setEnabled(!isEmpty);
		return this;
	}
}
