/*
 * Pages over a list of fragments supplied by the caller: the list size is the page count and each
 * position returns the fragment stored there.
 */
package com.ixsalin.activity.personal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class FragmentListAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;

    /**
     * Leaves the fragment list null, so getCount and getItem have no list to read.
     */
    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentListAdapter(FragmentManager fm, ArrayList<Fragment> ft) {
        super(fm);
        // The list is kept by reference, not copied, so later changes to it show through getCount
        // and getItem.
        fragments = ft;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int itemId) {
        return fragments.get(itemId);
    }
}
