/*
 * A GridView that swallows move gestures and measures itself to the full height of its rows
 * instead of scrolling.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView {

  public MyGridView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Returning true consumes every ACTION_MOVE, so the grid never sees a drag; down and up events
    // still pass through.
    if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onMeasure(final int widthMeasureSpec,
                        final int heightMeasureSpec) {
    // The top two bits of a MeasureSpec hold the mode, hence the shift by 2. AT_MOST with a size
    // this large lets the grid take the height of all its rows.
    int expandSpec =
        MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                                    MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);

  }

}
