/*
 * Closes the image viewer activity when its close button is clicked.
 */
package com.ixsalin.common.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ImageDetailsActivity activity;

	CloseClickListener(ImageDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
