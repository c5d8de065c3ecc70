/*
 * Opens an edit alert dialog on click, passing the activity, the logout tips string and the mode
 * value 2 to DialogUtils.
 */
package com.ixsalin.activity.myhomework;

import android.view.View;

import com.ixsalin.R;
import com.ixsalin.widget.DialogUtils;

class EditAlertClickListener implements View.OnClickListener {
	final MakeHomeWorkActivity activity;

	EditAlertClickListener(MakeHomeWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showEditAlert(activity, activity.getString(R.string.logout_tips), 2);
	}
}
