/*
 * Caches the image view of one banner row, so a recycled row skips findViewById.
 */
package com.ixsalin.activity.main;

import android.widget.ImageView;

class BannerViewHolder {

    final BannerAdapter owner;
    ImageView imageView;

    BannerViewHolder(BannerAdapter owner) {
        this.owner = owner;
    }
}
