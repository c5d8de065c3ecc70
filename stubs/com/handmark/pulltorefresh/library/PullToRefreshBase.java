// Stands in for the PullToRefresh library's PullToRefreshBase: a vertical layout around a scrolling
// view; dragging down at its top or up at its end (as the Mode allows) past a threshold and letting
// go calls the OnRefreshListener(2), and onRefreshComplete hides the hint again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * The library has more modes than these, among them MANUAL_REFRESH_ONLY.
	 */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean allowsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean allowsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final TextView headerHint;
	private final TextView footerHint;
	private final int touchSlop;
	/** How far (px) the hint must be pulled open for a refresh. */
	private final int threshold;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private float downY;
	/** 1 while pulling down from the start, -1 while pulling up from the end, else 0. */
	private int pulling;
	private boolean refreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (56 * getResources().getDisplayMetrics().density);
		headerHint = newHint(context);
		footerHint = newHint(context);
		refreshableView = createRefreshableView(context, attrs);
		addView(headerHint, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerHint, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the view shows its very start, so that a drag down pulls. */
	protected abstract boolean isReadyForPullStart();

	/** Whether the view shows its very end, so that a drag up pulls. */
	protected abstract boolean isReadyForPullEnd();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		setHintHeight(headerHint, 0);
		setHintHeight(footerHint, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pulling = 0;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == 0) {
			startPulling(ev);
		}
		return pulling != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = 0;
			return !refreshing && mode != Mode.DISABLED;
		case MotionEvent.ACTION_MOVE:
			if (pulling == 0) {
				startPulling(ev);
			} else {
				int pulled = (int) Math.max(0, (ev.getY() - downY) * pulling / 2);
				TextView hint = pulling > 0 ? headerHint : footerHint;
				hint.setText(pulled >= threshold ? "松开刷新" : pulling > 0 ? "下拉刷新" : "上拉加载更多");
				setHintHeight(hint, pulled);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulling != 0) {
				TextView hint = pulling > 0 ? headerHint : footerHint;
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && hint.getLayoutParams().height >= threshold) {
					refresh(pulling > 0);
				} else {
					setHintHeight(hint, 0);
				}
				pulling = 0;
			}
			return true;
		}
		return false;
	}

	private void startPulling(MotionEvent ev) {
		if (refreshing)
			return;
		float dy = ev.getY() - downY;
		if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
			pulling = 1;
		} else if (dy < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
			pulling = -1;
		}
		if (pulling != 0)
			downY = ev.getY();
	}

	private void refresh(boolean fromStart) {
		refreshing = true;
		TextView hint = fromStart ? headerHint : footerHint;
		hint.setText(fromStart ? "正在刷新…" : "正在加载…");
		setHintHeight(hint, threshold);
		if (onRefreshListener != null)
			onRefreshListener.onRefresh(this);
		// Unlike the library, where setting one kind of listener clears the other and only one is
		// called, both listeners stay set here and a refresh calls both.
		if (onRefreshListener2 != null) {
			if (fromStart)
				onRefreshListener2.onPullDownToRefresh(this);
			else
				onRefreshListener2.onPullUpToRefresh(this);
		}
	}

	private static TextView newHint(Context context) {
		TextView hint = new TextView(context);
		hint.setGravity(Gravity.CENTER);
		hint.setTextColor(Color.GRAY);
		hint.setTextSize(14);
		return hint;
	}

	private static void setHintHeight(TextView hint, int height) {
		hint.getLayoutParams().height = height;
		hint.requestLayout();
	}
}
