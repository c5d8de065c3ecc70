/*
 * Abstract list adapter that keeps a backing list and an optional current item and leaves view
 * creation to subclasses. The refresh overloads either replace the list or append a new page to it
 * and then notify attached views. getCount and getItem tolerate a null list. setList swaps the
 * list without notifying.
 */
package com.ixsalin.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	public Context context;
	public List<T> list;
	public T current;

	public BaseListAdapter() {
	}

	public BaseListAdapter(Context context) {
		this.context = context;
	}

	public BaseListAdapter(List<T> list) {
		this.list = list;
	}

	public BaseListAdapter(Context context, List<T> list) {
		this.list = list;
		this.context = context;
	}

	public BaseListAdapter(Context context, List<T> list, T current) {
		this.list = list;
		this.context = context;
		this.current = current;
	}

	@Override
	public int getCount() {
		return this.list == null ? 0 : this.list.size();
	}

	public T getCurrent() {
		return this.current;
	}

	@Override
	public T getItem(int position) {
		// A negative position reads the first element. A position at or past the list size still
		// fails in List.get.
		if (position < 0)
			position = 0;

		return this.list == null || this.list.size() <= 0 ? null : this.list
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<T> getList() {
		return this.list;
	}

	/**
	 * p is a page number. Above 1, a non-empty page is appended and an empty one steps p back: p=3
	 * with no rows returns 2 and leaves the views untouched.
	 */
	public int refresh(List<T> list, int p) {
		if (list == null)
			list = new ArrayList<T>();

		if (p > 1 && this.list != null) {
			if (list.size() == 0)
				p--;
			else {
				this.list.addAll(list);
				notifyDataSetChanged();
			}
		} else {
			// Stores the caller's list itself, so later appends also change that list object.
			this.list = list;
			notifyDataSetChanged();
		}

		return p;
	}

	public void refresh(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public void refresh(List<T> list, long skip) {
		if (list == null)
			list = new ArrayList<T>();

		if (skip != 0 && this.list != null) {
			this.list.addAll(list);
		} else {
			this.list = list;
		}

		notifyDataSetChanged();
	}

	public void refreshAdd(List<T> list) {
		if (list != null) {
			this.list.addAll(list);
			notifyDataSetChanged();
		}
	}

	public void setCurrent(T current) {
		this.current = current;
		notifyDataSetChanged();
	}

	public void setList(List<T> list) {
		this.list = list;
	}
}
