package com.ixsalin.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixsalin.model.Campus;

/**
 * Opens the dialer with the campus telephone filled in; it places no call itself.
 */
class CampusPhoneClickListener implements View.OnClickListener {
	final CampusAdapter adapter;
	final Campus campus;

	CampusPhoneClickListener(CampusAdapter adapter, Campus campus) {
		this.adapter = adapter;
		this.campus = campus;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + campus.getTelephone()));
		adapter.context.startActivity(intent);
	}
}
