/*
 * Callback that receives a new rating; StarClickListener passes the 1-based star number.
 */
package com.ixsalin.widget;

public interface OnRatingChangeListener {
    void onRatingChange(int rating);
}
