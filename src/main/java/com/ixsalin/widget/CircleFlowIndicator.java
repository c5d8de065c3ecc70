package com.ixsalin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.ixsalin.R;

/**
 * ViewFlow的圆点指示器：圆点数为ViewFlow的sideBuffer，当前页的圆点高亮。
 * fadeOut属性大于0时，停止滚动fadeOutTime毫秒后淡出，滚动时重新显示。
 */
public class CircleFlowIndicator extends View implements ViewFlowListener {

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewFlow viewFlow;
	private int currentPosition;
	private CircleFlowTimerTask timer;
	int fadeOutTime;
	Animation animation;
	Animation.AnimationListener animationListener = new IndicatorFadeListener(this);

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 3 * getResources().getDisplayMetrics().density;
		activePaint.setColor(0xFFFFFFFF);
		inactivePaint.setColor(0x66FFFFFF);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		fadeOutTime = a.getInt(R.styleable.CircleFlowIndicator_fadeOut, 0);
		a.recycle();
	}

	private int getCount() {
		return viewFlow != null ? viewFlow.sideBuffer : 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count <= 0) {
			return;
		}
		float step = 4 * radius;
		int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		float left = getPaddingLeft() + (contentWidth - count * step) / 2 + step / 2;
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, centerY, radius,
					i == currentPosition % count ? activePaint : inactivePaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (getCount() * 4 * radius) + getPaddingLeft() + getPaddingRight();
		int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	public void onSwitched(View view, int position) {
		currentPosition = position;
		invalidate();
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		if (fadeOutTime > 0) {
			setVisibility(View.VISIBLE);
			resetTimer();
		}
	}

	@Override
	public void setViewFlow(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
		requestLayout();
		invalidate();
	}

	@SuppressWarnings("unchecked")
	private void resetTimer() {
		if (timer == null || !timer.isExcute) {
			timer = new CircleFlowTimerTask(this);
			timer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		} else {
			timer.resetTimer();
		}
	}
}
