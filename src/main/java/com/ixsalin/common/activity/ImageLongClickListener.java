/*
 * Long-press handler for a pager image: it finds the page's URL, looks up that URL's file in the
 * loader's disk cache and passes the file to the save dialog.
 */
package com.ixsalin.common.activity;

import android.view.View;

import java.io.File;

class ImageLongClickListener implements View.OnLongClickListener {
	final ImagePagerAdapter adapter;
	final int position;

	ImageLongClickListener(ImagePagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		String url = adapter.activity.pics.get(position);
		File file = adapter.activity.imageLoader4.getDiskCache().get(url);
		adapter.showSaveDialog(file);
		return false;
	}
}
