/*
 * Abstract adapter for a sticky-header list in which headers and items are parallel lists. The
 * header for a row is the one at the same position, and subclasses supply the item and header
 * views.
 */
package com.ixsalin.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;

import java.util.List;

public abstract class GroupedListAdapter<HT, T> extends BaseAdapter implements StickyListHeadersAdapter {
	public Context context;
    public List<HT> headers;
	public List<T> items;
	public T current;

	public GroupedListAdapter() {
	}

	public GroupedListAdapter(Context context) {
		this.context = context;
	}

    public GroupedListAdapter(List<T> items) {
        this.items = items;
    }


    public GroupedListAdapter(Context context, List<HT> headers, List<T> items) {
        this.headers = headers;
        this.items = items;
        this.context = context;
    }

	public GroupedListAdapter(Context context, List<HT> headers, List<T> items, T current) {
        this.headers = headers;
        this.items = items;
		this.context = context;
		this.current = current;
	}

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Indexes headers by item position, so headers needs an entry for every item. Headers with
        // equal hashCode, such as two equal Strings, yield the same id and fall in one section.
        return this.headers.get(position).hashCode();
    }

    @Override
    public T getItem(int position) {
        if (position < 0)
            position = 0;

        // A null or empty list gives null. A negative position reads the first item.
        return this.items == null || this.items.size() <= 0 ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
