/*
 * Caches the title TextView of one class row so ClassSelectAdapter skips repeated lookups.
 */
package com.ixsalin.activity.mycourse;

import android.widget.TextView;

class ClassViewHolder {
	final ClassSelectAdapter adapter;
	ClassViewHolder(ClassSelectAdapter adapter) {
		this.adapter = adapter;
	}
	public TextView titleView;

}
