/*
 * Stores either a message or a custom content view, then create() inflates dialog_loading into a
 * LoadingDialog styled loading_dialog_style. A message takes precedence: it goes into tip_textview
 * and any contentView is ignored; otherwise contentView replaces all children of content_layout.
 */
package com.tools.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abel.mylib.R;

public class LoadingDialogBuilder {
    private Context context;
    private String message;
    private View contentView;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    public LoadingDialog create() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LoadingDialog dialog = new LoadingDialog(context,
                R.style.loading_dialog_style);
        View layout = inflater.inflate(R.layout.dialog_loading, null);
        dialog.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // With neither set, the inflated layout is shown as it is.
        if (message != null) {
            ((TextView) layout.findViewById(R.id.tip_textview))
                    .setText(message);
        } else if (contentView != null) {
            ((LinearLayout) layout.findViewById(R.id.content_layout))
                    .removeAllViews();
            ((LinearLayout) layout.findViewById(R.id.content_layout))
                    .addView(contentView, new LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT));
        }
        // The dialog is returned unshown; the caller shows and dismisses it.
        return dialog;
    }

    /**
     * Used only when no message is set by the time create() runs.
     */
    public LoadingDialogBuilder setContentView(View v) {
        this.contentView = v;
        return this;
    }


    public LoadingDialogBuilder setMessage(int message) {
        // The resource id is resolved to a string immediately with the builder's context.
        this.message = context.getString(message);
        return this;
    }

    public LoadingDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }
}
