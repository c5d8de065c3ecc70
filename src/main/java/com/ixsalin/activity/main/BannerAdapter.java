/*
 * Supplies banner images to a looping view flow. getCount reports Integer.MAX_VALUE, and every
 * position is folded onto the real list with a modulo, so scrolling never reaches an end. getView
 * reuses recycled rows through BannerViewHolder and loads each image by URL through the shared
 * ImageLoaderManager.
 */
package com.ixsalin.activity.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixsalin.R;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.BannerDetail;
import com.ixsalin.model.CourseFile;

import java.util.List;

public class BannerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<BannerDetail> banners;
    private Context context;

    public BannerAdapter(Context context, List<BannerDetail> banners) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // The near-infinite count is what lets the flow scroll endlessly in both directions.
        return Integer.MAX_VALUE;
    }

    @Override
    public BannerDetail getItem(int position) {
        // The list must be non-empty here. With 3 banners, position 3001 maps to banner 1.
        return banners.get(position % banners.size());
    }

    @Override
    public long getItemId(int position) {
        return position % banners.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BannerViewHolder holder;
        // A fresh view gets its image view looked up once and stored in the tag. Recycled views
        // reuse it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.flow_ad_item, null);
            holder = new BannerViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.itemImageView);
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();

        }
        CourseFile file = getItem(position).getFile();
        ImageLoaderManager.getInstance(context).getImageLoader().displayImage(file.getUrl(), holder.imageView);
        return convertView;
    }

}
