/*
 * When the SmartStudentActivity popup closes, logs a debug line and turns status bar translucency
 * off again.
 */
package com.ixsalin.activity.mycourse;

import android.widget.PopupWindow;

import com.tools.util.Logger;

class SmartStudentDismissListener implements PopupWindow.OnDismissListener {
    final SmartStudentActivity activity;

    SmartStudentDismissListener(SmartStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

        Logger.d("List_noteTypeActivity:我是关闭事件");
        activity.setStatusBarTranslucent(false);
    }
}
