/*
 * Binds each parent notice row: the title, the formatted creation time, an optional thumbnail and
 * a check mark for notices whose id is in the marked id list. The id list is kept, not copied, so
 * removals made by its owner show when the list is next redrawn.
 */
package com.ixsalin.activity.parent;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.NewsDetail;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.XCRoundClickImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class ParentNewsAdapter extends BaseListAdapter<Object> {
	private ArrayList<String> newsIds;

	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	public ParentNewsAdapter(Context context, List<Object> list, ArrayList newsIds) {
		super(context, list);
		this.newsIds = newsIds;
		// The loader is always null in the constructor, so the loader and display options are
		// always set up; the launcher icon shows while loading, for an empty URI and on failure.
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();

			imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher)
					.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
					.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.parent_news_item, null);
		}
		TextView nameText = ViewFinder.get(convertView, R.id.parent_name_text);
		TextView arriveText = ViewFinder.get(convertView, R.id.parent_arrive_text);
		ImageView checkedImage = ViewFinder.get(convertView, R.id.parent_check_image);

		XCRoundClickImageView contentImage = ViewFinder.get(convertView,
				R.id.parent_content_image);
		// The image style and corner radius are set on every bind because rows are recycled.
		contentImage.setType(2);
		contentImage.setRoundBorderRadius(6);
		NewsDetail info = (NewsDetail) getItem(position);
		nameText.setText(info.getNews().getTitle());
		arriveText.setText(CommonUtils.getYMDMSHMDate_(info.getNews().getCreate_time()));
		// A thumbnail shows only when the detail has a file with a small URL; otherwise the view
		// is hidden so a recycled row shows no old image.
		if (info.getFile() != null && info.getFile().getSmall_url() != null) {
			contentImage.setVisibility(View.VISIBLE);
			imageLoader.displayImage(info.getFile().getSmall_url(), contentImage, imageOptions);
		} else {
			contentImage.setVisibility(View.GONE);
		}

		// Ids are compared as strings, so notice id 42 matches the entry "42".
		String newsId = String.valueOf(info.getNews().getId());
		if (newsIds.indexOf(newsId) >= 0) {
			checkedImage.setVisibility(View.VISIBLE);
		} else {
			checkedImage.setVisibility(View.GONE);
		}

		return convertView;
	}
}
