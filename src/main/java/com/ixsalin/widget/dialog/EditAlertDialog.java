/*
 * Builds and shows a custom edit dialog on top of an AlertDialog, where the first button cancels
 * and the second cancels and may call back into the screen that opened it.
 */
package com.ixsalin.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.util.CommonUtil;

/**
 * 编辑CustomDialog.
 */
public class EditAlertDialog {

    public static void showEditAlert(Context context, String contentText) {
        // Shows only the content, keeping the layout's own title and button texts, with operate id
        // 1.
        showEditAlert(context, null, contentText, null, null, 1);
    }

    /**
     * 编辑对话框
     *
     * @param context     上下文
     * @param title       标题
     * @param contentText 内容
     * @param buttonText1 按钮1
     * @param buttonText2 按钮2
     */
    public static void showEditAlert(Context context, String title, String contentText, String buttonText1, String buttonText2, int operateId) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is set because an AlertDialog installs its
        // own content when shown; setting the layout afterwards replaces it.
        dialog.show();
        Window dialog_view = dialog.getWindow();
        // Width is 300 times the factor from CommonUtil.getDesity; for example, a factor of 2
        // gives 600 pixels.
        dialog_view.getAttributes().width = (int) (300 * CommonUtil.getDesity(context));
        dialog_view.setContentView(R.layout.dialog_edit_layout);
        // Clearing this flag lets the soft keyboard open for text fields in the custom layout.
        dialog_view.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView titleText = (TextView) dialog_view.findViewById(R.id.dialog_titlle);
        TextView contentTextView = (TextView) dialog_view.findViewById(R.id.dialog_content);
        TextView button1 = (TextView) dialog_view.findViewById(R.id.btn1);
        TextView button2 = (TextView) dialog_view.findViewById(R.id.btn2);
        if (title != null) titleText.setText(title);
        if (contentText != null) contentTextView.setText(contentText);
        if (buttonText1 != null) button1.setText(buttonText1);
        if (buttonText2 != null) button2.setText(buttonText2);


        // The context's string, not the content text, is handed on; OperateClickListener checks it
        // for the MyOrderActivity class name.
        String contentTextString = context.toString();
        button1.setOnClickListener(new CancelClickListener(dialog));
        button2.setOnClickListener(new OperateClickListener(dialog, contentTextString,
                context, operateId));
    }


}
