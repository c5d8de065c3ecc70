/*
 * Builds pager pages for ImageDetailsActivity as new zoomable image views, filled from a local
 * file or through the shared loader, and removes them when the pager discards them. The save
 * dialog is built once and reused; imageFile holds the file that its save action copies.
 */
package com.ixsalin.common.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView.ScaleType;

import com.ixsalin.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tools.widget.ListDialog;
import com.tools.widget.ListDialogBuilder;
import com.tools.widget.ZoomImageView;

import java.io.File;

class ImagePagerAdapter extends PagerAdapter {
	final ImageDetailsActivity activity;
	ListDialog saveDialog;
	File imageFile;

	ImagePagerAdapter(ImageDetailsActivity activity) {
		this.activity = activity;
	}

	protected void showSaveDialog(File file) {
		// A null file means there is nothing to save, so no dialog appears.
		if (file != null) {
			// This is set on every call, even when the cached dialog is reused, so the save action
			// copies the most recently long-pressed image.
			imageFile = file;
			ListDialogBuilder builder = new ListDialogBuilder(activity);
			if (saveDialog == null) {
				saveDialog = builder.setItems(activity.getResources().getStringArray(R.array.save_image),
						new SaveImageItemListener(this)).setNegativeButton(R.string.cancel, new DismissClickListener(this))
						.create();
			}
			saveDialog.show();
		}
	}
	@Override
	public void destroyItem(ViewGroup container, int index, Object imageView) {
		container.removeView((View) imageView);
	}

	@Override
	public int getCount() {
		if (activity.pics != null) {
			return activity.pics.size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ZoomImageView imageView = new ZoomImageView(activity);
		imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ScaleType.MATRIX);
		imageView.setBackgroundColor(Color.BLACK);
		String url = activity.pics.get(position);
		// Only a local path that exists is decoded directly. http URLs, and local paths that don't
		// exist, go to the image loader.
		if (!url.startsWith("http") && (new File(url)).exists()) {
			activity.decodeOptions = new BitmapFactory.Options();
			// A sample size of 2 decodes at half width and half height: a 2000x1500 file becomes
			// 1000x750, a quarter of the pixels.
			activity.decodeOptions.inSampleSize = 2;
			Bitmap imagebm = BitmapFactory.decodeFile(url, activity.decodeOptions);
			imageView.setImageBitmap(imagebm);
		} else {
			ImageLoader imageLoader = activity.imageLoader4;
			imageLoader.displayImage(url, imageView);
		}
		imageView.setOnLongClickListener(new ImageLongClickListener(this, position));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so an identity check matches
		// page to view.
		return (view == object);
	}
}
