/*
 * Star click handler for RatingBar. When the bar is editable, the clicked star's child index plus
 * one becomes the rating, so the third star gives 3. The rating listener, if set, is told the same
 * value; when the bar is not editable, clicks do nothing.
 */
package com.ixsalin.widget;

import android.view.View;

class StarClickListener implements View.OnClickListener {
    final RatingBar ratingBar;

    StarClickListener(RatingBar bar) {
        this.ratingBar = bar;
    }

    @Override
    public void onClick(View v) {
        if (ratingBar.editable) {
            ratingBar.setStar(ratingBar.indexOfChild(v)+1);
            if (ratingBar.ratingChangeListener != null) {
                ratingBar.ratingChangeListener.onRatingChange(ratingBar.indexOfChild(v)+1);
            }
        }
    }
}
