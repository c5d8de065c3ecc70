/*
 * Updates MainActivity's banner title for each switch, mapping the looping position onto the
 * banner list with a modulo.
 */
package com.ixsalin.activity.main;

import android.view.View;

import com.ixsalin.widget.SwitchListener;

class MainBannerSwitchListener implements SwitchListener {
    final MainActivity activity;

    MainBannerSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitched(View view, int position) {
        activity.bannerTitle.setText(activity.banners.get(position % activity.banners.size()).getBanner().getTitle());
    }
}
