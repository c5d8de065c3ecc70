/*
 * Opens the tapped banner's link in the web activity, titled with the banner title.
 */
package com.ixsalin.activity.main;

import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.Banner;
import com.ixsalin.util.CommonUtils;

class BannerItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivityNew activity;

	BannerItemClickListener(MainActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is taken modulo the banner count, so position 7 with 3 banners opens index
		// 1.
		Banner banner = activity.banners.get(position
				% activity.banners.size()).getBanner();
		CommonUtils.gotoWebActivity(activity, banner.getTitle(),
				banner.getImg_href());
	}
}
