package com.ixsalin.adapter;

/**
 * Callback for when some data changes
 */
public interface OnDataChangeListener {

    /**
     * Callback when data changes
     */
	public void onDataChange(int size, int count, String key, int totalPage);
}
