/*
 * Click handler for EditAlertDialog's second button: it cancels the dialog and, when the opening
 * screen is the order screen, reports the operate id to it.
 */
package com.ixsalin.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.ixsalin.activity.personal.MyOrderActivity;

final class OperateClickListener implements
                                android.view.View.OnClickListener {

    final AlertDialog dialog;
    final String contentText;
    final Context context;
    final int operateId;

    OperateClickListener(AlertDialog dialog, String contentTextString, Context context, int operateId) {
        this.dialog = dialog;
        this.contentText = contentTextString;
        this.context = context;
        this.operateId = operateId;
    }

    public void onClick(View v) {
        dialog.cancel();
        // The context is matched by its string, so for any other screen the click only closes the
        // dialog.
        if (contentText.contains("MyOrderActivity")) {
            ((MyOrderActivity) context).OperateOK(operateId);
        }
    }
}
