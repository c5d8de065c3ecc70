/*
 * Bridges the ListView's item clicks to the builder's ListItemClickCallback, adding the ListDialog
 * as the first argument; the callback is read from the builder on each click.
 */
package com.tools.widget;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialogBuilder builder;
    final ListDialog dialog;

    ListItemClickListener(ListDialogBuilder builder, ListDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        builder.itemListener.onItemClick(dialog, parent, view, position, id);

    }
}
