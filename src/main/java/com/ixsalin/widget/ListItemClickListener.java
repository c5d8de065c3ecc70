/*
 * Click handler that holds one item and its index. On click, it forwards the clicked view, that
 * item and that index to the layout's onItemClickListener, and does nothing while none is set.
 */
package com.ixsalin.widget;

import android.view.View;

class ListItemClickListener implements View.OnClickListener {
    final MyLinearLayoutForListView layout;
    final Object item;
    final int index;

    ListItemClickListener(MyLinearLayoutForListView layout, Object itemAtIndex, int itemIndex) {
        this.layout = layout;
        this.item = itemAtIndex;
        this.index = itemIndex;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after this handler was built is still
        // used.
        if (layout.onItemClickListener != null) {
            layout.onItemClickListener.onItemClicked(v, item, index);
        }
    }
}
