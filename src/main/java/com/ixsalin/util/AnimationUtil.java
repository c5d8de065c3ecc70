/*
 * Prepares a height animation that grows a view from zero to its natural height or shrinks it to
 * zero. It measures the content height by reflection, sets the starting height in the layout
 * params, makes the view visible and returns an ExpandAnimation, which the caller must start.
 */
package com.ixsalin.util;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.animation.Animation;

import java.lang.reflect.Method;

/*************************************************
 * 
 * 动画处理
 * 
 *************************************************/
public class AnimationUtil {
	
	public static Animation expand(View file, boolean expand, long duration) {
		
		// onMeasure is protected, so reflection calls it with at most the parent's width and an
		// unspecified height; if that throws, the trace is printed and the last measured height is
		// used.
		try {
			// obtain a reference to the view's onMeasure method
			Method m = View.class.getDeclaredMethod("onMeasure",
					new Class[] { int.class, int.class });
			m.setAccessible(true);
			
			// call the original onMeasure method
			m.invoke(
					file,
					new Object[] {
							MeasureSpec
									.makeMeasureSpec(
											((View) file.getParent())
													.getMeasuredWidth(),
											MeasureSpec.AT_MOST),
							MeasureSpec.makeMeasureSpec(
									MeasureSpec.UNSPECIFIED,
									MeasureSpec.UNSPECIFIED) });
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final int mTargetHeight = file.getMeasuredHeight();
		
		if (expand) {
			file.getLayoutParams().height = 0;
		} else {
			file.getLayoutParams().height = mTargetHeight;
		}
		file.setVisibility(View.VISIBLE);
		
		Animation a = new ExpandAnimation(expand, mTargetHeight, file);
		
		a.setDuration(duration);
		return a;
	}
	
}
