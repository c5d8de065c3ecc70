/*
 * Applies pinch gestures to ZoomImageView's matrix, clamping currentZoom to the minZoom to maxZoom
 * range and correcting the translation after each step.
 */
package com.tools.widget;

import android.view.ScaleGestureDetector;

class ZoomScaleListener extends
        ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ZoomImageView zoomView;

    ZoomScaleListener(ZoomImageView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        zoomView.touchMode = 2; // Zooming
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float mScaleFactor = detector.getScaleFactor();
        float origScale = zoomView.currentZoom;
        zoomView.currentZoom *= mScaleFactor;
        // When clamped, the factor is recomputed so the matrix lands exactly on the limit, e.g.
        // zoom 2.5 times 1.5 gives 3.75, clamped to 3 with factor 1.2.
        if (zoomView.currentZoom > zoomView.maxZoom) {
            zoomView.currentZoom = zoomView.maxZoom;
            mScaleFactor = zoomView.maxZoom / origScale;
        } else if (zoomView.currentZoom < zoomView.minZoom) {
            zoomView.currentZoom = zoomView.minZoom;
            mScaleFactor = zoomView.minZoom / origScale;
        }

        // If the scaled image still fits the view in either direction it scales around the view
        // centre, otherwise around the fingers' focus point.
        if (zoomView.contentWidth * zoomView.currentZoom <= zoomView.viewWidth
                || zoomView.contentHeight * zoomView.currentZoom <= zoomView.viewHeight)
            zoomView.matrix.postScale(mScaleFactor, mScaleFactor,
                    zoomView.viewWidth / 2, zoomView.viewHeight / 2);
        else
            zoomView.matrix.postScale(mScaleFactor, mScaleFactor,
                    detector.getFocusX(), detector.getFocusY());

        zoomView.fixTranslation();
        return true;
    }
}
