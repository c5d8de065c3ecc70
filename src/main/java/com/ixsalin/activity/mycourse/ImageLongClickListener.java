/*
 * On a long press, records the attachment's content as the adapter's lastImage and may reveal the
 * imageView passed in for that cell; returning true consumes the press.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;
import android.widget.ImageView;

import com.ixsalin.model.Attachment;

/** 图片长按事件监听*/
class ImageLongClickListener implements View.OnLongClickListener {
	final ImageGridAdapter adapter;
	final Attachment item;
	final int position;
	final ImageView imageView;

	ImageLongClickListener(ImageGridAdapter adapter, Attachment item, int position,
			ImageView imageView) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
		this.imageView = imageView;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.lastImage = item.getContent();
		// The last slot is skipped, as is any item with null content; for example, with 4 entries
		// only positions 0 to 2 qualify.
		if (adapter.lastImage != null && position < adapter.list.size() - 1)
			imageView.setVisibility(View.VISIBLE);
		return true;
	}
}
