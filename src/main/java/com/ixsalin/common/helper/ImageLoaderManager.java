/*
 * Lazily creates one process-wide image-loader setup. The first getInstance call initializes the
 * library's global ImageLoader with cache, thread and timeout settings, and builds display options
 * with a placeholder image. Later calls return the same instance, whatever context they pass.
 */
package com.ixsalin.common.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixsalin.R;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class ImageLoaderManager {
	private Context context;
	private ImageLoader imageLoader;
	/**
	 * Placeholder for loading, failure and empty URIs, Exif-aware rotation, and ARGB_4444 bitmaps
	 * at 2 bytes per pixel, half of ARGB_8888.
	 */
	private DisplayImageOptions imageOptions;
	private static ImageLoaderManager instance = null;

	private ImageLoaderManager(Context context) {
		this.context = context;
		this.imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration config = createConfiguration(context);
		imageLoader.init(config);
		/**
		 * 网络加载图片的设置
		 */
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.news_pic).showImageOnFail(R.drawable.news_pic)
				.showImageForEmptyUri(R.drawable.news_pic).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_4444)
				.build();
	}

	private ImageLoaderConfiguration createConfiguration(Context context) {
		// 480x800 caps the size decoded for the memory cache. Three threads run at NORM_PRIORITY -
		// 2 = 3, and LIFO serves the newest request first. The frequency-limited memory cache
		// holds 2 MiB (2,097,152 bytes) and the disk cache 50 MiB.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(480, 800).threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)) // You
				// can
				// pass
				// your
				// own
				// memory
				// cache
				// implementation
				.memoryCacheSize(5 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout
				// (5
				// s),
				// readTimeout
				// (30
				// s)超时时间
				.build();
		return config;
	}

	public static ImageLoaderManager getInstance(Context context) {
		if (instance == null) {
			synchronized (ImageLoaderManager.class) {
				if (instance == null) {
					// The application context is stored, so the singleton keeps no activity alive.
					instance = new ImageLoaderManager(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	/**
	 * These are not the loader's defaults, which are createSimple(). displayImage calls made
	 * without options, such as the image pager's, don't get these placeholders.
	 */
	public DisplayImageOptions getImageOptions() {
		return imageOptions;
	}
}
