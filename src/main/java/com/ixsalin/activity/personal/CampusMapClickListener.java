/*
 * Opens GoBaiduMapActivity for one campus, passing its latitude, longitude and description as
 * intent extras. The adapter's context is used both to build the intent and to start it.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.view.View;

import com.ixsalin.model.Campus;

class CampusMapClickListener implements View.OnClickListener {
	final CampusAdapter adapter;
	final Campus campus;

	CampusMapClickListener(CampusAdapter adapter, Campus campus) {
		this.adapter = adapter;
		this.campus = campus;

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GoBaiduMapActivity.class);
		intent.putExtra("latitude", campus.getBlatitude());
		intent.putExtra("longitude", campus.getBlongitude());
		intent.putExtra("description", campus.getDescription());
		adapter.context.startActivity(intent);
	}
}
