/*
 * Deletes one answer image on tap. It saves the attachment's content as the adapter's lastImage
 * and hands it, with maxCount, to MakeHomeWorkActivity.delImgAnswer. The adapter's context must be
 * that activity, or the cast fails.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;

import com.ixsalin.activity.myhomework.MakeHomeWorkActivity;
import com.ixsalin.model.Attachment;

/** 删除图片事件*/
class DelImageClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;
	final Attachment item;

	DelImageClickListener(ImageGridAdapter adapter, Attachment item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.lastImage = item.getContent();
		((MakeHomeWorkActivity) adapter.context).delImgAnswer(adapter.lastImage, adapter.maxCount);
	}
}
