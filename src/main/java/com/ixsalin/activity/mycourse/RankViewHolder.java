package com.ixsalin.activity.mycourse;

import android.widget.TextView;

import com.tools.widget.CircleImageView;

/**
 * Holds the five row views of a RankAdapter item so a recycled row skips the lookups; the adapter
 * reference is only stored.
 */
class RankViewHolder {
    final RankAdapter adapter;
    public TextView rankView;
    public CircleImageView avatarView;
    public TextView nameView;
    public TextView scoreView;
    public TextView titleView;

    RankViewHolder(RankAdapter adapter) {
        this.adapter = adapter;
    }
}
