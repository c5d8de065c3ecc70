/*
 * When its popup is dismissed, sets activity.arrowDown as the right-hand drawable of subjectTitle
 * and clears the other three drawable slots.
 */
package com.ixsalin.activity.personal;

import android.widget.PopupWindow;

class DropdownDismissListener implements PopupWindow.OnDismissListener {
	final MyErrorQuestionActivity activity;
	DropdownDismissListener(MyErrorQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		activity.subjectTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.arrowDown, null);  
	}
}
