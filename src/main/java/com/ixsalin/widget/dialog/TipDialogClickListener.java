package com.ixsalin.widget.dialog;

import android.view.View;

import com.ixsalin.util.CommonUtils;

class TipDialogClickListener implements View.OnClickListener {
	final TipDialog dialog;

	TipDialogClickListener(TipDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		// Only mode 1 goes to login, and every mode dismisses.
		if (dialog.mode == 1) {
			CommonUtils.gotoLogin(dialog.context);
		}
		dialog.dismiss();
	}
}
