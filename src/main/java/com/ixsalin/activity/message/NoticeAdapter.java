/*
 * Binds MemberNoticeDetail items to rows of one shared layout, showing a different set of views
 * per notice type. Each row shows the member notice's formatted create time. Types 1, 3 and 4 show
 * only the content text, while type 2 shows a title, the content as an abstract, a tip and a cover
 * image loaded by the universal image loader.
 */
package com.ixsalin.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.MemberNoticeDetail;
import com.ixsalin.model.Notice;
import com.ixsalin.model.NoticeDetail;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;
import com.ixsalin.widget.ClickImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NoticeAdapter extends BaseListAdapter<MemberNoticeDetail> {

	/**
	 * Obtained from the ImageLoaderManager instance for the adapter's context in both
	 * constructors.
	 */
	private ImageLoader imageLoader;

	public NoticeAdapter(Context context) {
		super(context);
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(this.context)
					.getImageLoader();
		}
	}

	public NoticeAdapter(Context context, List<MemberNoticeDetail> items) {
		super(context, items);
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(this.context)
					.getImageLoader();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as given and only a null convertView is inflated, so every
		// branch below must set the visibility of each view it relies on.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_differ_list, null);
		}
		TextView timeTv = ViewFinder.get(convertView,
				R.id.differ_item_time_view);
		TextView titleTv = ViewFinder.get(convertView,
				R.id.differ_item_title_view);
		TextView contentTv = ViewFinder.get(convertView,
				R.id.differ_item_content_only_view);
		TextView abstractTv = ViewFinder.get(convertView,
				R.id.differ_item_abstract_view);
		ClickImageView coverIv = ViewFinder.get(convertView,
				R.id.differ_item_cover_view);
		TextView tipTv = ViewFinder.get(convertView, R.id.differ_item_tip_view);
		MemberNoticeDetail memberNoticeDetail = getItem(position);
		NoticeDetail noticeDetail = memberNoticeDetail.getNoticeDetail();
		Notice notice = noticeDetail.getNotice();
		timeTv.setText(CommonUtils.getC_MDADate(memberNoticeDetail
				.getMemberNotice().getCreate_time()));
		// The branches show complementary views, so a row recycled from a type 2 notice hides its
		// title, cover, abstract and tip when reused for type 1, 3 or 4.
		if (notice.getType() == 1 || notice.getType() == 4
				|| notice.getType() == 3) {
			abstractTv.setVisibility(View.GONE);
			coverIv.setVisibility(View.GONE);
			tipTv.setVisibility(View.GONE);
			titleTv.setVisibility(View.GONE);
			contentTv.setVisibility(View.VISIBLE);
			contentTv.setText(notice.getContent());
		} else if (notice.getType() == 2) {
			abstractTv.setVisibility(View.VISIBLE);
			coverIv.setVisibility(View.VISIBLE);
			tipTv.setVisibility(View.VISIBLE);
			contentTv.setVisibility(View.GONE);
			titleTv.setVisibility(View.VISIBLE);
			titleTv.setText(notice.getTitle());
			abstractTv.setText(notice.getContent());
			imageLoader.displayImage(noticeDetail.getFile().getUrl(), coverIv);
		}
		return convertView;
	}
}
