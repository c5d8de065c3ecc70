/*
 * Click handler that cancels the AlertDialog it was built with, used for EditAlertDialog's first
 * button.
 */
package com.ixsalin.widget.dialog;

import android.app.AlertDialog;
import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener {

    final AlertDialog dialog;

    CancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.cancel();
    }
}
