/*
 * Receives list dialog item clicks together with the dialog that holds the list.
 */
package com.tools.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

public interface ListItemClickCallback {
    void onItemClick(Dialog dialog, AdapterView<?> parent, View view,
                     int position, long id);
}
