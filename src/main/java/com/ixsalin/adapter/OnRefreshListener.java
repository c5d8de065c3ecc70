package com.ixsalin.adapter;

/**
 * Callback for refreshing data
 */
public interface OnRefreshListener {

    /**
     * Callback when data should refresh
     */
    void onRefreshData();
}
