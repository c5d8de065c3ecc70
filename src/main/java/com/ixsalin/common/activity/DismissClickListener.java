/*
 * Cancel-button handler for the save-image dialog; it only dismisses the dialog that was clicked.
 */
package com.ixsalin.common.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final ImagePagerAdapter adapter;

	DismissClickListener(ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
