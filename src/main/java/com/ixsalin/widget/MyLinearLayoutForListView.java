/*
 * Lays out every adapter item as a child of this LinearLayout, giving each one a click listener
 * that carries this layout, the item and its index.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixsalin.adapter.BaseListAdapter;

import java.util.ArrayList;

public class MyLinearLayoutForListView extends LinearLayout {
  private ArrayList<View> views = new ArrayList<View>();
  private BaseListAdapter adapter;
  OnItemClickedListener onItemClickListener;

  public MyLinearLayoutForListView(Context context) {
    super(context);
  }

  public MyLinearLayoutForListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void populateViews() {
    if (this.adapter != null) {
      // Each call to setAdapter appends children, and earlier children are not removed.
      for (int i = 0; i < adapter.getCount(); i++) {
        // Null convertView and parent make the adapter build a fresh view for each position.
        View v = adapter.getView(i, null, null);
        Object item = adapter.getItem(i);
        v.setOnClickListener(new ListItemClickListener(this, item, i));
        this.views.add(v);
        this.addView(v);
      }
    }
  }

  public ArrayList<View> getmViews() {
    return views;
  }

  public void setAdapter(BaseListAdapter mAdapter) {
    this.adapter = mAdapter;
    populateViews();
  }

  public void setOnItemClickListener(OnItemClickedListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Replaces the stored list only; the children already added to the layout stay as they are.
   */
  public void setmViews(ArrayList<View> mViews) {
    this.views = mViews;
  }

}
