// Stands in for the HoloCircularProgressBar library's percent ring: the same ring, its progress
// given from 0 to 100.
package com.pascalwelsch.holocircularprogressbar;

import android.content.Context;
import android.util.AttributeSet;

public class CircularProgressBar extends HoloCircularProgressBar {

	public CircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** percent from 0 to 100. */
	@Override
	public void setProgress(float percent) {
		super.setProgress(percent / 100f);
	}
}
