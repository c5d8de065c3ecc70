// Stands in for the private drawer library's DrawerLayout: a LinearLayout whose first child is the
// handle; a tap on it opens or closes the drawer, i.e. shows or hides the other children, and
// tells the DrawerListener.
package com.example.lenovo.drawerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DrawerLayout extends LinearLayout {

	public interface DrawerListener {
		void drawerOpened();

		void drawerClosed();
	}

	private DrawerListener drawerListener;
	private boolean open;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 0) {
			getChildAt(0).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setOpen(!open);
					if (drawerListener != null) {
						if (open)
							drawerListener.drawerOpened();
						else
							drawerListener.drawerClosed();
					}
				}
			});
		}
	}

	/** 0 starts the drawer open, any other state (1) closed; the listener is not told. */
	public void setInitialState(int state) {
		setOpen(state == 0);
	}

	public void setDrawerListener(DrawerListener listener) {
		drawerListener = listener;
	}

	private void setOpen(boolean open) {
		this.open = open;
		for (int n = 1; n < getChildCount(); n++)
			getChildAt(n).setVisibility(open ? VISIBLE : GONE);
	}
}
