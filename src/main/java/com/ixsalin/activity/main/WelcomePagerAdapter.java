/*
 * Pages a fixed list of prebuilt views. Each view is its own page key: instantiateItem adds the
 * view and returns it, isViewFromObject compares by identity, and destroyItem removes the same
 * view. The pages are never re-inflated.
 */
package com.ixsalin.activity.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class WelcomePagerAdapter extends PagerAdapter {
    private List<View> pages;
    final WelcomeActivity activity;

    public WelcomePagerAdapter(WelcomeActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserting at index 0 is fine because the pager places pages by their key rather than by
        // child order.
        container.addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

}
