package com.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn as a circle (type 1) or as a rectangle with rounded corners (type 2, the
 * default): the image is drawn in a layer, then everything outside the shape is cleared.
 */
public class XCRoundImageViewByXfermode extends ImageView {
	private static final int TYPE_CIRCLE = 1;
	private static final int TYPE_ROUND = 2;

	private int type = TYPE_ROUND;
	/** Corner radius in pixels. */
	private float roundBorderRadius;
	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private final Path outside = new Path();

	public XCRoundImageViewByXfermode(Context context) {
		this(context, null);
	}

	public XCRoundImageViewByXfermode(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		setRoundBorderRadius(10);
	}

	public void setType(int type) {
		this.type = type;
		invalidate();
	}

	/** The corner radius for type 2, in dp. */
	public void setRoundBorderRadius(int radius) {
		roundBorderRadius = radius * getResources().getDisplayMetrics().density;
		invalidate();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDraw(Canvas canvas) {
		bounds.set(0, 0, getWidth(), getHeight());
		int layer = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
		super.onDraw(canvas);
		outside.reset();
		if (type == TYPE_CIRCLE) {
			outside.addCircle(bounds.centerX(), bounds.centerY(),
					Math.min(bounds.width(), bounds.height()) / 2, Path.Direction.CW);
		} else {
			outside.addRoundRect(bounds, roundBorderRadius, roundBorderRadius, Path.Direction.CW);
		}
		outside.setFillType(Path.FillType.INVERSE_WINDING);
		canvas.drawPath(outside, maskPaint);
		canvas.restoreToCount(layer);
	}
}
