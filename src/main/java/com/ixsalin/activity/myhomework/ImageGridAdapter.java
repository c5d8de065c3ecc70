/*
 * Grid adapter for homework attachment photos. Each cell loads its attachment's imagePath through
 * the shared Universal Image Loader instance with the common display options. A tap hands every
 * attachment path and the cell's position to ClickImageView through ImageClickListener.
 */
package com.ixsalin.activity.myhomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.Attachment;
import com.ixsalin.widget.ClickImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseListAdapter<Attachment> {

	ImageLoader imageLoader;

	public ImageGridAdapter(Context context, ArrayList<Attachment> list) {
		super(context, list);
		imageLoader = ImageLoaderManager.getInstance(context)
				.getImageLoader();
	}

	@Override
	public View getView(final int position, View convertview, ViewGroup parent) {
		final Attachment attachment = list.get(position);
		final ArrayList<String> attachmentUrlList = new ArrayList<String>();
		if (convertview == null) {
			convertview = LayoutInflater.from(context).inflate(
					R.layout.layout_grid_photo, null);
		}
		// The path list is rebuilt from the whole adapter list on each getView call. The click
		// therefore carries all photos in list order, not just this cell's.
		for (int i = 0; i < list.size(); i++) {
			attachmentUrlList.add(list.get(i).getImagePath());
		}
		ImageView iv = (ImageView) convertview.findViewById(R.id.grid_photo);
		// A new ClickImageView is made on every bind and is used here only for its
		// gotoImageActivity call; it is not added to the cell's layout.
		final ClickImageView clickImageView = new ClickImageView(context);
		// content holds the uploaded file's id; the picture's address is imagePath.
		String url = attachment.getImagePath();
		imageLoader.displayImage(url, iv,
				ImageLoaderManager.getInstance(context).getImageOptions());

		iv.setOnClickListener(new ImageClickListener(this, clickImageView, attachmentUrlList, position)
		);

		return convertview;
	}
}
