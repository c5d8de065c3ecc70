// Stands in for StickyListHeaders' adapter interface (its old package): rows grouped by header id,
// each group's header view made by the adapter.
package com.emilsjolander.components.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

	View getHeaderView(int position, View convertView, ViewGroup parent);

	/** Rows next to each other with the same id share one header. */
	long getHeaderId(int position);
}
