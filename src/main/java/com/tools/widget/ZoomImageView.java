/*
 * An ImageView drawn through its own Matrix that fits the drawable to the view, then lets the user
 * drag and pinch-zoom it. ZoomTouchListener passes each touch to a ScaleGestureDetector whose
 * ZoomScaleListener scales the matrix, and does the panning itself; both then call fixTranslation
 * to keep the image within the view. The view and the two listeners share its package fields
 * (matrix, currentZoom, touchMode, content and view sizes), with touchMode 0 idle, 1 dragging and
 * 2 zooming.
 */
package com.tools.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 支持图片拉伸与缩放的控件
 * 
 * */
public class ZoomImageView extends ImageView {
	Matrix matrix;
	int touchMode = 0;
	PointF lastTouch = new PointF();
	PointF downPoint = new PointF();
	float minZoom = 1.0f;
	float maxZoom = 3.0f;
	float[] matrixValues;
	float currentZoom = 1.0f;
	/**
	 * On-screen image size at zoom 1, set by the fit in onMeasure; multiplied by currentZoom to
	 * get the current size.
	 */
	protected float contentWidth;
	protected float contentHeight;
	int viewWidth;
	int viewHeight;

	Context context;
	int lastWidth;
	int lastHeight;
	ScaleGestureDetector scaleDetector;

	public ZoomImageView(Context context) {
		super(context);
		init(context);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		super.setClickable(true);
		this.context = context;
		scaleDetector = new ScaleGestureDetector(context,
				new ZoomScaleListener(this));
		matrix = new Matrix();
		matrixValues = new float[9];
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new ZoomTouchListener(this));
	}

	/**
	 * Returns the shift that brings the offset back into range: for content larger than the view
	 * the range is viewSize - contentSize to 0, e.g. view 100, content 150, offset 10 gives -10;
	 * for smaller content it runs from 0 to the free space.
	 */
	float getFixDelta(float target, float viewSize, float contentSize) {
		float fixDelta = 0;
		float minTranslation, maxTranslation;
		if (contentSize <= viewSize) {
			minTranslation = 0;
			maxTranslation = viewSize - contentSize;
		} else {
			minTranslation = viewSize - contentSize;
			maxTranslation = 0;
		}
		if (target < minTranslation)
			fixDelta = -target + minTranslation;
		else if (target > maxTranslation)
			fixDelta = -target + maxTranslation;
		return fixDelta;
	}

	void fixTranslation() {
		matrix.getValues(matrixValues);
		float transX = matrixValues[Matrix.MTRANS_X];
		float transY = matrixValues[Matrix.MTRANS_Y];
		float fixTransX = getFixDelta(transX, viewWidth, contentWidth
				* currentZoom);
		float fixTransY = getFixDelta(transY, viewHeight, contentHeight
				* currentZoom);
		if (fixTransX != 0 || fixTransY != 0)
			matrix.postTranslate(fixTransX, fixTransY);
	}

	float getScrollDelta(float delta, float viewSize, float contentSize) {
		return contentSize <= viewSize ? 0 : delta;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Rescales image when the view size changes
		if (lastWidth != viewWidth || lastHeight != viewHeight) {
			// Zero sizes return before lastWidth is stored, so the next measure tries again.
			if (viewWidth == 0 || viewHeight == 0) {
				return;
			}
			lastHeight = viewHeight;
			lastWidth = viewWidth;
			// Refits only at zoom 1; e.g. view 1000x500 and drawable 200x200 give scale 2.5, a
			// 500x500 image, offset (250, 0) and content 500x500.
			if (currentZoom == 1.0f) {
				Drawable drawable = getDrawable();
				if (drawable == null || drawable.getIntrinsicWidth() == 0
						|| drawable.getIntrinsicHeight() == 0) {
					return;
				}
				int bmWidth = drawable.getIntrinsicWidth();
				int bmHeight = drawable.getIntrinsicHeight();
				float scaleX = (float) viewWidth / (float) bmWidth;
				float scaleY = (float) viewHeight / (float) bmHeight;
				float scale = Math.min(scaleX, scaleY);
				matrix.setScale(scale, scale);
				float redundantYSpace = (float) viewHeight
						- (scale * (float) bmHeight);
				float redundantXSpace = (float) viewWidth
						- (scale * (float) bmWidth);
				float transY = redundantYSpace / (float) 2;
				float transX = redundantXSpace / (float) 2;
				matrix.postTranslate(transX, transY);
				contentWidth = viewWidth - (2 * transX);
				contentHeight = viewHeight - (2 * transY);
				setImageMatrix(matrix);
			}
			fixTranslation();
		}
	}

	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

}
