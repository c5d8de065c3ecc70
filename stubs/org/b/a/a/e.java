// Stands in for the chart view of the obfuscated line-chart library org.b.a.a: its points joined by
// a line in the x and y ranges set (or those of the points), with grid lines and labels at the y
// values given.
package org.b.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class e extends View {

	private final List<i> points;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private Long maxX, minX, maxY, minY;
	private List<Long> yLabels = new ArrayList<Long>();

	public e(Context context, List<i> points) {
		super(context);
		this.points = points;
		density = getResources().getDisplayMetrics().density;
		paint.setTextSize(12 * density);
	}

	public void setManualMaxX(long maxX) {
		this.maxX = maxX;
		invalidate();
	}

	public void setManualMinX(long minX) {
		this.minX = minX;
		invalidate();
	}

	public void setManualMaxY(long maxY) {
		this.maxY = maxY;
		invalidate();
	}

	public void setManualMinY(long minY) {
		this.minY = minY;
		invalidate();
	}

	public void setManualYLabels(List<Long> labels) {
		yLabels = labels;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		long x0 = minX != null ? minX : min(true), x1 = maxX != null ? maxX : max(true);
		long y0 = minY != null ? minY : min(false), y1 = maxY != null ? maxY : max(false);
		float labelWidth = 0;
		for (Long label : yLabels)
			labelWidth = Math.max(labelWidth, paint.measureText(String.valueOf(label)));
		float pad = 8 * density;
		float left = labelWidth + 2 * pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad;
		if (right <= left || bottom <= top)
			return;
		float sx = (right - left) / Math.max(1, x1 - x0), sy = (bottom - top) / Math.max(1, y1 - y0);

		paint.setStyle(Paint.Style.FILL);
		for (Long label : yLabels) {
			if (label < y0 || label > y1)
				continue;
			float y = bottom - (label - y0) * sy;
			paint.setColor(Color.LTGRAY);
			paint.setStrokeWidth(1);
			canvas.drawLine(left, y, right, y, paint);
			paint.setColor(Color.GRAY);
			String text = String.valueOf(label);
			canvas.drawText(text, left - pad - paint.measureText(text), y + paint.getTextSize() / 3, paint);
		}

		canvas.save();
		canvas.clipRect(left, top - 4 * density, right, bottom + 4 * density);
		Path line = new Path();
		for (int n = 0; n < points.size(); n++) {
			float x = left + (points.get(n).x - x0) * sx, y = bottom - (points.get(n).y - y0) * sy;
			if (n == 0)
				line.moveTo(x, y);
			else
				line.lineTo(x, y);
		}
		paint.setColor(0xff33b5e5);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * density);
		canvas.drawPath(line, paint);
		paint.setStyle(Paint.Style.FILL);
		for (i p : points)
			canvas.drawCircle(left + (p.x - x0) * sx, bottom - (p.y - y0) * sy, 3 * density, paint);
		canvas.restore();
	}

	private long min(boolean ofX) {
		long m = Long.MAX_VALUE;
		for (i p : points)
			m = Math.min(m, ofX ? p.x : p.y);
		return points.isEmpty() ? 0 : m;
	}

	private long max(boolean ofX) {
		long m = Long.MIN_VALUE;
		for (i p : points)
			m = Math.max(m, ofX ? p.x : p.y);
		return points.isEmpty() ? 0 : m;
	}
}
