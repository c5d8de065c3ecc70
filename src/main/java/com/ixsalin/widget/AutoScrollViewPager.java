/*
 * A ViewPager whose touch paging can be switched off and on with a flag.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义的ViewPager，用来实现停止滚动
 */
public class AutoScrollViewPager extends ViewPager{
    private boolean scrollable = true;
    
	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public AutoScrollViewPager(Context context) {
		super(context);
	}

	/**
	 * 设置是否能滚动
	 */
	public void setScrollble(boolean scrollble){
		this.scrollable = scrollble;
	}
	
	/**
	 * 查询是否能滚动
	 */
	public boolean isScrollble(){
		return scrollable;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When disabled, every touch is consumed without reaching the pager, so swipes do nothing.
		if(!scrollable){
		    return true;
		}
		else{
		    return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false when disabled stops the pager from intercepting, so children still
		// receive their touches.
		if(!scrollable){
		    return false;
		}
		else{
		    return super.onInterceptTouchEvent(event);
		}
	}
}
