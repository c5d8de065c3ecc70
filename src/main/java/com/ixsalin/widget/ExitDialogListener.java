package com.ixsalin.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.activity.personal.SettingActivity;

final class ExitDialogListener implements View.OnClickListener {
	
	final AlertDialog dialog;
	final String callerName;
	final Context context;
	
	ExitDialogListener(AlertDialog dlg, String callerName, Context context){
		this.dialog = dlg;
		this.callerName = callerName;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
		// Cancel only closes the dialog, except from MainActivity and SettingActivity, where a
		// forced update's cancel also exits the app.
		if (callerName.contains(MainActivity.class.getSimpleName())) {
			((MainActivity) context).ExitApp();
		} else if (callerName.contains(SettingActivity.class.getSimpleName())) {
			((SettingActivity) context).ExitApp();
		}
	} 
}
