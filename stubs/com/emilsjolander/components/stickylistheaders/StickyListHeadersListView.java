// Stands in for StickyListHeaders' list view (its old package): a ListView that shows a group's
// header above the first row of each group of a StickyListHeadersAdapter. Positions stay the
// adapter's own.
package com.emilsjolander.components.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Unlike the library, no header stays pinned at the top while the list scrolls; each header
 * scrolls away together with the first row of its group.
 */
public class StickyListHeadersListView extends ListView {

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(StickyListHeadersAdapter adapter) {
		super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
	}

	/** A row: the group's header (first row of a group only) over the adapter's row. */
	private static final class Row extends LinearLayout {
		View header;
		View item;

		Row(Context context) {
			super(context);
			setOrientation(VERTICAL);
		}
	}

	private static final class HeaderAdapter extends BaseAdapter {
		final StickyListHeadersAdapter adapter;

		HeaderAdapter(StickyListHeadersAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
			row.removeAllViews();
			row.item = adapter.getView(position, row.item, parent);
			if (position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)) {
				row.header = adapter.getHeaderView(position, row.header, parent);
				addTo(row, row.header);
			}
			addTo(row, row.item);
			return row;
		}

		private static void addTo(Row row, View child) {
			if (child.getParent() instanceof ViewGroup)
				((ViewGroup) child.getParent()).removeView(child);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			row.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}
	}
}
