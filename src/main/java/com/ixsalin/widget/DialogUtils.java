/*
 * Builds the app's custom confirm dialog. It shows an AlertDialog, replaces its content with
 * custom_dialog_layout at a fixed width and fills in any texts given. The cancel button goes to
 * ExitDialogListener and the confirm button to DialogActionListener. Both listeners identify the
 * caller from the context's string form, so the context passed here decides what the buttons do.
 */
package com.ixsalin.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.util.CommonUtil;

/**
 * 自定义弹出框
 */
public class DialogUtils {

	/**
	 * 多操作类型的对话框，操作类型为1
	 * 
	 * @param context
	 * @param content
	 */
	public static void showEditAlert(Context context, String content) {
		// The short forms leave title and button labels null, which keeps the layout's own texts,
		// and make the dialog cancelable.
		showEditAlert(context, null, content, null, null, 1, true);
	}
	
	public static void showEditAlert(Context context, String content, int operateType) {
		showEditAlert(context, null, content, null, null, operateType, true);
	}

	/**
	 * 自定义弹窗
	 * 
	 * @param context
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param cancel
	 *            取消按钮
	 * @param operate
	 *            操作按钮
	 * @param operateType
	 *            操作类型
	 * @param cancelable
	 *            对话框是否可取消
	 */
	public static void showEditAlert(Context context, String title,
			String content, String cancel, String operate, int operateType,
			boolean cancelable) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCancelable(cancelable);
		// The dialog is shown before its window is customized; setting the content view on the
		// window afterwards replaces the default AlertDialog content.
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Width is 300 scaled by CommonUtil.getDesity; with a factor of 2.0 it becomes 600 pixels.
		params.width = (int) (CommonUtil.getDesity(context) * 300.0F);
		window.setContentView(R.layout.custom_dialog_layout);
		// AlertDialog sets this flag when it has no text fields; clearing it lets the soft
		// keyboard appear for input views in the custom layout.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setAttributes(params);

		TextView mTitleTV = (TextView) window.findViewById(R.id.dialog_title);
		TextView mContetTV = (TextView) window.findViewById(R.id.dialog_info);
		TextView mCancelTV = (TextView) window.findViewById(R.id.dialog_cancel);
		TextView mOperateTV = (TextView) window.findViewById(R.id.dialog_sure);
		if (title != null)
			mTitleTV.setText(title);
		if (content != null)
			mContetTV.setText(content);
		if (cancel != null)
			mCancelTV.setText(cancel);
		if (operate != null)
			mOperateTV.setText(operate);
		
		String callerName = context.toString();
		//取消
		mCancelTV.setOnClickListener(new ExitDialogListener(dialog, callerName, context));
		//操作
		mOperateTV.setOnClickListener(new DialogActionListener(dialog, callerName, context, operateType));
	}
}
