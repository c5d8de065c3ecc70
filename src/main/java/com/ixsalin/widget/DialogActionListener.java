/*
 * Runs the confirm action of a dialog built by DialogUtils: it closes the dialog, then calls a
 * method on the host activity. The activity is chosen by matching callerName against the simple
 * class name of each supported activity. The branches are tested in order and only the first match
 * runs; the context must be an instance of the matched activity or the cast fails.
 */
package com.ixsalin.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.ixsalin.activity.evaluation.EvaluationMoreActivity;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.activity.mycourse.HomeworkDetailActivity;
import com.ixsalin.activity.myhomework.MakeHomeWorkActivity;
import com.ixsalin.activity.personal.MyOrderActivity;
import com.ixsalin.activity.personal.SettingActivity;

final class DialogActionListener implements View.OnClickListener { 
		
		final AlertDialog dialog;
		final String callerName;
		final Context context;
		final int operateType;

		DialogActionListener(AlertDialog dlg, String callerName, Context context, int operateType) {
			this.dialog = dlg;
			this.callerName = callerName;
			this.context = context;
			this.operateType = operateType;
		}

		@Override
		public void onClick(View v) {
			dialog.cancel();
			// callerName is the context's toString(), which by default begins with the class name,
			// so contains() picks out the calling activity.
			if (callerName.contains(MyOrderActivity.class.getSimpleName())) {
				((MyOrderActivity) context).OperateOK(operateType);
			} else if(callerName.contains(HomeworkDetailActivity.class.getSimpleName())){
				((HomeworkDetailActivity) context).HandOk();
			} else if(callerName.contains(MainActivity.class.getSimpleName())){
				((MainActivity) context).DownLoadApk();
			} else if(callerName.contains(SettingActivity.class.getSimpleName())){
				((SettingActivity) context).DownLoadApk();
			} else if(callerName.contains(EvaluationMoreActivity.class.getSimpleName())){
				((EvaluationMoreActivity) context).submitPaper();
			} else if(callerName.contains(MakeHomeWorkActivity.class.getSimpleName())){
				// For MakeHomeWorkActivity, operateType 1, 2 or 3 selects the action; any other
				// value only closes the dialog.
				if(operateType == 1)
					((MakeHomeWorkActivity) context).saveJsonToZip();
				else if(operateType == 2)
					((MakeHomeWorkActivity) context).MyFinish();
				else if(operateType == 3)
					((MakeHomeWorkActivity) context).startIntentAnalyActivty();
			}
		}
	}
