package com.ixsalin.widget;

/**
 * ViewFlow的滚动和切换监听
 */
public interface ViewFlowListener extends SwitchListener {
	/**
	 * 滚动
	 * 
	 * @param h
	 * @param v
	 * @param oldh
	 * @param oldv
	 */
	void onScrolled(int h, int v, int oldh, int oldv);

	/**
	 * 设置viewFlow的
	 * 
	 * @param viewFlow
	 */
	void setViewFlow(ViewFlow viewFlow);
}
