/*
 * A TextView that always reports being focused and ignores focus changes. Focus-dependent TextView
 * behaviour such as a marquee therefore keeps running while other views hold focus.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeScrollView extends TextView {

	public AlwaysMarqueeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlwaysMarqueeScrollView(Context context) {
		super(context);
	}

	public AlwaysMarqueeScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public boolean isFocused() {
		return true;
	}
	
	/**
	 * The empty body keeps the framework's focus-change handling from running for this view.
	 */
	@Override
	  protected void onFocusChanged(boolean focused, int direction,  
            Rect previouslyFocusedRect) {  
		
	}
	

}
