/*
 * Callback that receives the clicked view, its data item and its position.
 */
package com.ixsalin.widget;

import android.view.View;

public interface OnItemClickedListener {
    void onItemClicked(View clickedView, Object item, int pos);
}
