/*
 * Click listener for one grid photo. It passes the whole list of image paths, with the tapped
 * cell's index, to ClickImageView.gotoImageActivity.
 */
package com.ixsalin.activity.myhomework;

import android.view.View;

import com.ixsalin.widget.ClickImageView;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;
	final ClickImageView clickImageView;
	final ArrayList attachmentUrlList;
	final int position;

	ImageClickListener(ImageGridAdapter adapter, ClickImageView clickImageView,
			ArrayList attachmentUrlList, int position) {

		this.adapter = adapter;
		this.clickImageView = clickImageView;
		this.attachmentUrlList = attachmentUrlList;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		clickImageView.gotoImageActivity(attachmentUrlList, position);

	}

}
