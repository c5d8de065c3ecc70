/*
 * Builds a ListDialog from dialog_list_layout: chained setters store a title, an optional cancel
 * text with its listener, and string items with a click callback, and create() binds them. Items
 * are shown through an ArrayAdapter using dialog_list_item, and clicks reach the callback and
 * cancel listener through ListItemClickListener and ListCancelListener, which read these fields
 * from the builder.
 */
package com.tools.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.abel.mylib.R;

public class ListDialogBuilder {
	private Context context;
	private String title;
	private String cancelText;
	private String[] items;
	/**
	 * Package-private so the click adapters can read them when a click happens.
	 */
	DialogInterface.OnClickListener cancelListener;
	ListItemClickCallback itemListener;

	public ListDialogBuilder(Context context) {
		this.context = context;
	}

	public ListDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ListDialog dialog = new ListDialog(context, R.style.Dialog);
		View layout = inflater.inflate(R.layout.dialog_list_layout, null);
		dialog.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.dialog_list_title))
				.setText(title);
		// Without cancel text the cancel view is hidden; with text but no listener it shows but
		// has no click handler.
		if (cancelText != null) {
			((TextView) layout.findViewById(R.id.dialog_list_cancel))
					.setText(cancelText);
			if (cancelListener != null) {
				((TextView) layout.findViewById(R.id.dialog_list_cancel))
						.setOnClickListener(new ListCancelListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.dialog_list_cancel).setVisibility(
					View.GONE);
		}
		// A null or empty array leaves the ListView without an adapter, and the item callback is
		// then not attached.
		if (items != null && items.length > 0) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
					R.layout.dialog_list_item, R.id.dialog_item_text, items);
			ListView listView = (ListView) layout.findViewById(R.id.dialog_listview);
			listView.setAdapter(adapter);
			if (itemListener != null) {
				// Item clicks do not dismiss the dialog; the callback receives it so it can.
				listView.setOnItemClickListener(new ListItemClickListener(this, dialog));
			}
		}
		dialog.setContentView(layout);
		return dialog;
	}

	public ListDialogBuilder setItems(String[] items,
			ListItemClickCallback callback) {
		this.items = items;
		this.itemListener = callback;
		return this;
	}

	public ListDialogBuilder setNegativeButton(int cancelText,
			DialogInterface.OnClickListener listener) {
		this.cancelText = context.getString(cancelText);
		this.cancelListener = listener;
		return this;
	}

	public ListDialogBuilder setNegativeButton(String cancelText,
			DialogInterface.OnClickListener listener) {
		this.cancelText = cancelText;
		this.cancelListener = listener;
		return this;
	}


	public ListDialogBuilder setTitle(int title) {
		this.title = context.getString(title);
		return this;
	}

	public ListDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

}
