/*
 * Sends any click on the view it is attached to into the password activity's submitPasswordChange,
 * without checking which view fired.
 */
package com.ixsalin.activity.personal;

import android.view.View;

class AlterPasswordClickListener implements View.OnClickListener {

    final AlterPasswordActivity activity;

    AlterPasswordClickListener(AlterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPasswordChange();
    }
}
