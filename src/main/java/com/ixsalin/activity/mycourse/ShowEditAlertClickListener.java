/*
 * On click, opens DialogUtils' edit alert over HomeworkDetailActivity with the
 * tip_exit_tip_content string as its message; the clicked view is not used.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixsalin.R;
import com.ixsalin.widget.DialogUtils;

class ShowEditAlertClickListener implements OnClickListener {
    final HomeworkDetailActivity activity;

    ShowEditAlertClickListener(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showEditAlert(activity,
                activity.getString(R.string.tip_exit_tip_content));
    }
}
