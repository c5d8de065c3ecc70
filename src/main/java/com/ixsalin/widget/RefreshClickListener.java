/*
 * Click handler that calls onRefreshData on the NetWorkFrameLayout's loadCallback, which must be
 * set before the first click.
 */
package com.ixsalin.widget;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final NetWorkFrameLayout layout;

    RefreshClickListener(NetWorkFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.loadCallback.onRefreshData();
    }
}
