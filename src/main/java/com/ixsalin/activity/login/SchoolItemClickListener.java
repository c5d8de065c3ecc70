/*
 * Records the tapped campus row on ChooseSchoolActivity. The open city and CampusDetail are read
 * from campusGroupNames and campusDetails at the same position. The adapter is then told which row
 * to highlight.
 */
package com.ixsalin.activity.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixsalin.model.CampusDetail;
import com.ixsalin.model.OpenCityDetail;

class SchoolItemClickListener implements OnItemClickListener {
	final ChooseSchoolActivity activity;

	SchoolItemClickListener(ChooseSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parrent, View view, int position, long id) {
		// Taps are ignored while either list is empty, for example right after SchoolListListener
		// clears them for a reload.
		if (activity.campusGroupNames.size() > 0 && activity.campusDetails.size() > 0) {
			activity.openCity = ((OpenCityDetail) activity.campusGroupNames.get(position)).getOpenCity();
			activity.campusDetail = (CampusDetail) activity.campusDetails.get(position);
			activity.campusAdapter.setCurrentPostion(position);
			activity.campusAdapter.notifyDataSetChanged();
		}
	}
}
