/*
 * Handles taps on the advertisement screen by setting flags on the shared AdvertisementActivity
 * and then opening a web page or leaving through initStatusBar.
 */
package com.ixsalin.activity.main;

import android.view.View;

import com.ixsalin.R;
import com.ixsalin.util.CommonUtils;

class AdvertisementClickListener implements View.OnClickListener {
    final AdvertisementActivity activity;

    AdvertisementClickListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad_container: {
                // An empty adLink makes the ad area do nothing. Both flags are set before the web
                // page opens.
                if (activity.adLink.length() > 0) {
                    activity.countdownFinished = true;
                    activity.isLaunching = true;
                    CommonUtils.gotoWebActivity(activity, "1", activity.adLink);
                }
            }
            break;

            case R.id.skip_container:
                // Setting skipRequested also stops AdvertisementCountdownHandler from scheduling
                // another tick.
                activity.skipRequested = true;
                activity.initStatusBar();
                break;

            default:
                break;
        }

    }
}
