/*
 * Opens the web page of a tapped banner on MainActivity. The looping position is mapped back onto
 * the banner list with a modulo, and the banner's title and link are passed to
 * CommonUtils.gotoWebActivity.
 */
package com.ixsalin.activity.main;

import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.Banner;
import com.ixsalin.util.CommonUtils;

class MainBannerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainBannerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 5 banners, position 12 selects banner 2.
        Banner banner = activity.banners.get(position % activity.banners.size()).getBanner();
        CommonUtils.gotoWebActivity(activity, banner.getTitle(), banner.getImg_href());
    }
}
