// Stands in for the HoloCircularProgressBar library's view: a ring, its done part (progress 0..1,
// clockwise from the top) in the progress colour over the rest in the background colour.
package com.pascalwelsch.holocircularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class HoloCircularProgressBar extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float progress;
	private int progressColor = 0xff33b5e5;
	private int progressBackgroundColor = 0xffdddddd;
	private int wheelSize;

	public HoloCircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		wheelSize = (int) (10 * getResources().getDisplayMetrics().density);
	}

	/** progress from 0 (none) to 1 (the whole ring). */
	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	public void setProgressColor(int color) {
		progressColor = color;
		invalidate();
	}

	public void setProgressBackgroundColor(int color) {
		progressBackgroundColor = color;
		invalidate();
	}

	/** The ring's width in px. */
	public void setWheelSize(int size) {
		wheelSize = size;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom()) - wheelSize;
		if (size <= 0)
			return;
		float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
		paint.setStrokeWidth(wheelSize);
		paint.setColor(progressBackgroundColor);
		canvas.drawArc(oval, 0, 360, false, paint);
		float done = Float.isNaN(progress) ? 0 : Math.max(0, Math.min(1, progress));
		paint.setColor(progressColor);
		canvas.drawArc(oval, -90, 360 * done, false, paint);
	}
}
