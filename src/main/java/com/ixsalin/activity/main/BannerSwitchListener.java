/*
 * Keeps MainActivityNew's banner caption in step with the flow by mapping the switched position
 * back onto the banner list with a modulo.
 */
package com.ixsalin.activity.main;

import android.view.View;

import com.ixsalin.widget.SwitchListener;

class BannerSwitchListener implements SwitchListener {
    final MainActivityNew activity;

    BannerSwitchListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitched(View view, int position) {
        activity.titleView.setText(activity.banners.get(position % activity.banners.size()).getBanner().getTitle());
    }
}
