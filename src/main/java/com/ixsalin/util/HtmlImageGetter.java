package com.ixsalin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Html 图片Getter：用 ImageLoader 加载 img 标签的图片
 * <p>
 * Html.fromHtml calls it from background tasks, so each image is loaded synchronously. A failed
 * load returns null, and Html then shows its default image.
 */
public class HtmlImageGetter implements Html.ImageGetter {

	private Context context;
	private ImageLoader imageLoader;

	public HtmlImageGetter(Context context, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
	}

	@Override
	public Drawable getDrawable(String source) {
		Bitmap bitmap = imageLoader.loadImageSync(source);
		if (bitmap == null) {
			return null;
		}
		Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		float density = context.getResources().getDisplayMetrics().density;
		drawable.setBounds(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));
		return drawable;
	}

}
