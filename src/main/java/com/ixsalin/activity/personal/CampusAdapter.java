/*
 * Binds campus entries to list rows. Each row shows a campus's name, description and telephone,
 * and its phone image and campus image get click listeners that carry that row's campus. The
 * adapter is typed over Object, so callers must fill the list with CampusDetail items.
 */
package com.ixsalin.activity.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.model.Campus;
import com.ixsalin.model.CampusDetail;
import com.tools.util.ViewFinder;

import java.util.List;

public class CampusAdapter extends BaseListAdapter<Object> {

	public CampusAdapter(Context context) {
		super(context);
	}

	public CampusAdapter(Context context, List<Object> list) {
		super(context, list);
	}

	@Override
	public View getView(int pos, View view, ViewGroup vg) {
		// A row is inflated only when no recycled view is offered. A recycled row keeps its old
		// text and listeners, so every field below is set again on each call.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_campus,
					null);
		}
		// This cast throws ClassCastException if anything other than a CampusDetail was put in the
		// Object list.
		CampusDetail campusDetail = (CampusDetail) list.get(pos);
		Campus campus = campusDetail.getCampus();
		TextView txt_campus_name = ViewFinder.get(view, R.id.txt_campus_name);
		TextView txt_campus_decribe = ViewFinder
				.get(view, R.id.txt_campus_decribe);
		TextView txt_campus_phone = ViewFinder.get(view, R.id.txt_campus_phone);
		txt_campus_name.setText(campus.getCampus_name());
		txt_campus_decribe.setText(campus.getDescription());
		txt_campus_phone.setText(campus.getTelephone());
		View img_campus_phone = ViewFinder.get(view, R.id.img_campus_phone);
		// A fresh listener is attached on every bind, so a recycled row never opens the previous
		// row's campus.
		img_campus_phone.setOnClickListener(new CampusPhoneClickListener(this, campus));
		View img_campus = ViewFinder.get(view, R.id.img_campus);
		img_campus.setOnClickListener(new CampusMapClickListener(this, campus));
		return view;
	}
}
