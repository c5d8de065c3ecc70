/*
 * Renders each Homework as a one-line title row and marks the row whose id equals the id given to
 * setH_id with a darker color and a right-hand icon. getView reuses rows through a ClassViewHolder
 * kept in the view's tag, so each bind has to reset both marks.
 */
package com.ixsalin.activity.mycourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.model.Homework;

import java.util.List;

public class ClassSelectAdapter extends BaseListAdapter<Homework> {

	/**
	 * Stays null until setH_id is called, so no row is marked before then.
	 */
	private String selectedId;
	public ClassSelectAdapter(Context context, List<Homework> list) {
		super(context, list);
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Homework homework = list.get(position);
		Drawable drawable = null;
		ClassViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.adapter_item_class_title, null);
			holder = new ClassViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ClassViewHolder) convertView.getTag();
		}
		// The unselected color is applied first because a recycled row may still carry the
		// selected color.
		holder.titleView.setTextColor(context.getResources().getColor(R.color.c_d));
		if(homework.getId().equals(selectedId)){
			holder.titleView.setTextColor(context.getResources().getColor(R.color.c_0));
			drawable = context.getResources().getDrawable(R.drawable.ic_class_select);  
			// setCompoundDrawables draws nothing without bounds, so the icon is sized to its
			// minimum width and height.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight()); 
		}
		// For unselected rows drawable is still null here, which removes any icon left on a reused
		// row.
		holder.titleView.setCompoundDrawables(null, null, drawable, null);
		holder.titleView.setText(homework.getName());
		return convertView;
	}
	public void setH_id(String h_id){
		this.selectedId = h_id;
	}
	
}
