/*
 * Caches the five TextViews of one homework row so HomeworkListAdapter can rebind a recycled row
 * without new lookups.
 */
package com.ixsalin.activity.mycourse;

import android.widget.TextView;

class HomeworkViewHolder {
	final HomeworkListAdapter adapter;
	HomeworkViewHolder(HomeworkListAdapter adapter) {
		this.adapter = adapter;
	}
	/** 状态名称 **/
	public TextView nameView;
	/** 作业标题 **/
	public TextView titleView;
	/** 老师名称 **/
	public TextView teacherView;
	/** 作业状态 **/
	public TextView stateView;
	/** 创建时间 **/
	public TextView timeView;
}
