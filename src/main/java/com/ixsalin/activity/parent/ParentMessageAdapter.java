/*
 * Binds list rows in one of two modes chosen by type, which both constructors set to 1. In mode 1
 * each item is cast to NewsDetail, and its title and formatted creation time are shown. Any other
 * mode casts the item to OtherCourseDetail and shows the course name. The status text is hidden in
 * both modes.
 */
package com.ixsalin.activity.parent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.NewsDetail;
import com.ixsalin.model.OtherCourseDetail;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ParentMessageAdapter extends BaseListAdapter<Object> {

	private int type;
	private ImageLoader imageLoader;

	public ParentMessageAdapter(Context context) {
		super(context);
		type = 1;
		// The field is always null at this point in a constructor, so the shared image loader is
		// always fetched.
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
		}
	}

	public ParentMessageAdapter(Context context, List<Object> list) {
		super(context, list);
		type = 1;
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.parent_list_item, null);
		}
		TextView nameText = ViewFinder.get(convertView, R.id.parent_name_text);
		TextView statusText = ViewFinder.get(convertView, R.id.parent_status_text);
		TextView arriveText = ViewFinder.get(convertView, R.id.parent_arrive_text);

		// A mode other than 1 needs setType before rows are bound, and the items must then be
		// OtherCourseDetail, or the cast below throws ClassCastException.
		if (type != 1) {
			statusText.setVisibility(View.GONE);
			OtherCourseDetail info = (OtherCourseDetail) list.get(position);
			nameText.setText(info.getOtherCourse().getCourse_name());
			statusText.setText("已上");
		} else {
			statusText.setVisibility(View.GONE);
			NewsDetail info = (NewsDetail) getItem(position);
			nameText.setText(info.getNews().getTitle());
			arriveText.setText(CommonUtils.getYMDMSHMDate_(info.getNews().getCreate_time()));
		}

		return convertView;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return this.type;
	}
}
