/*
 * Renders a grouped list in which each group header shows an open city's name and each row shows a
 * campus name, with at most one row marked as selected. The selected row index lives in the
 * adapter and is set from outside through setCurrentPostion. getView compares each row's position
 * to it, so the list has to redraw before a changed selection shows. Row and header views are
 * inflated once and then reused when a convertView is passed in.
 */
package com.ixsalin.activity.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.GroupedListAdapter;
import com.ixsalin.model.CampusDetail;
import com.ixsalin.model.OpenCityDetail;
import com.tools.util.ViewFinder;

import java.util.List;

public class CampusAdapter extends GroupedListAdapter<OpenCityDetail, CampusDetail> {

	/**
	 * -1 matches no row position, so no campus is marked until a selection is set.
	 */
	private int currentPosition = -1;

	public CampusAdapter(Context context, List<OpenCityDetail> headers,
			List<CampusDetail> items) {
		super(context, headers, items);
	}

	public int getCurrentPostion() {
		return currentPosition;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_group_header, null);
		}
		TextView nameText = ViewFinder.get(convertView, R.id.header_name_text);
		nameText.setText(headers.get(position).getOpenCity().getName());
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_campus, null);
		}
		TextView nameText = ViewFinder.get(convertView, R.id.name_text);
		TextView checkView = ViewFinder.get(convertView, R.id.check_text);
		nameText.setText(items.get(position).getCampus().getCampus_name());
		// the selected campus is highlighted and marked as checked
		if (getCurrentPostion() == position) {
			checkView.setVisibility(View.VISIBLE);
			nameText.setTextColor(context.getResources().getColor(
					R.color.app_theme_color));
		} else {
			// Both branches set visibility and color because a reused view may still carry the
			// marked look of another row.
			checkView.setVisibility(View.GONE);
			nameText.setTextColor(context.getResources().getColor(
					R.color.app_text_dark));
		}
		return convertView;
	}

	public void setCurrentPostion(int currentPosition) {
		this.currentPosition = currentPosition;
	}

}
