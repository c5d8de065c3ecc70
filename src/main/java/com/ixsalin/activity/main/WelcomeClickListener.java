/*
 * Forwards a tap on the welcome screen's enter button to WelcomeActivity.openLogin.
 */
package com.ixsalin.activity.main;

import android.view.View;

class WelcomeClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openLogin();
    }
}
