/*
 * Supplies an empty BitmapDrawable for every image that Html asks for, whatever the source, so no
 * image content is loaded.
 */
package com.ixsalin.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * 占位图片Getter
 *
 */
public class PlaceholderImageGetter implements Html.ImageGetter {

	private Context context;

	public PlaceholderImageGetter(Context context) {
		this.context = context;
	}

	@Override
	public Drawable getDrawable(String source) {
		return new BitmapDrawable();
	}

}
