/*
 * Turns a View click on the negative button into a DialogInterface callback, passing the dialog
 * and BUTTON_NEGATIVE to the listener held by the builder.
 */
package com.tools.widget;

import android.content.DialogInterface;
import android.view.View;

class ConfirmNegativeListener implements View.OnClickListener {
    final ConfirmDialogBuilder builder;
    final ConfirmDialog dialog;

    ConfirmNegativeListener(ConfirmDialogBuilder builder, ConfirmDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
