/*
 * Handles touches on ZoomImageView: the event first goes to the scale detector, then its action
 * decides panning, gesture mode and tap detection. Drags move the shared matrix by the finger's
 * movement since the last event, fixTranslation keeps it in bounds, and the matrix is applied to
 * the view after each event.
 */
package com.tools.widget;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener {
    final ZoomImageView zoomView;

    ZoomTouchListener(ZoomImageView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        zoomView.scaleDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                zoomView.lastTouch.set(curr);
                zoomView.downPoint.set(zoomView.lastTouch);
                zoomView.touchMode = 1;
                // At zoom 1 the parent may intercept, e.g. to scroll; when zoomed it is asked not
                // to, so the drag reaches this view.
                if (zoomView.currentZoom == 1) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only in drag mode, so a pinch (mode 2) stops panning; an axis on which the
                // image fits gets no scroll.
                if (zoomView.touchMode == 1) {
                    float deltaX = curr.x - zoomView.lastTouch.x;
                    float deltaY = curr.y - zoomView.lastTouch.y;
                    float scrollX = zoomView.getScrollDelta(deltaX,
                            zoomView.viewWidth, zoomView.contentWidth
                                    * zoomView.currentZoom);
                    float scrollY = zoomView.getScrollDelta(deltaY,
                            zoomView.viewHeight, zoomView.contentHeight
                                    * zoomView.currentZoom);
                    zoomView.matrix.postTranslate(scrollX, scrollY);
                    zoomView.fixTranslation();
                    zoomView.lastTouch.set(curr.x, curr.y);
                }
                break;
            case MotionEvent.ACTION_UP:
                zoomView.touchMode = 0;
                int xDiff = (int) Math.abs(curr.x - zoomView.downPoint.x);//偏移量
                int yDiff = (int) Math.abs(curr.y - zoomView.downPoint.y);//偏移量
                // Counts as a tap when the finger moved less than 3 pixels on both axes from the
                // down point.
                if (xDiff < 3 && yDiff < 3 && !zoomView.isClickable()) {
                    zoomView.performClick();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zoomView.touchMode = 0;
                break;
        }
        zoomView.setImageMatrix(zoomView.matrix);
        zoomView.invalidate();
        // Returning false lets the view's own onTouchEvent handle the event as well.
        return false;
    }
}
