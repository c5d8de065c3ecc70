/*
 * Builds one row per class: its name, a coloured strip cycling through four colours, a red badge
 * summing undone homework, unread comments and new corrections, and an undo button wired to
 * UndoClickListener. Rows are recycled, so each branch sets the badge's and the button's
 * visibility explicitly.
 */
package com.ixsalin.activity.myhomework;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.model.ClassesDetail;
import com.tools.util.ViewFinder;

import java.util.List;

public class ClassListAdapter extends BaseListAdapter<ClassesDetail> {
	/**
	 * Strip colours in row order; rows past the fourth reuse them by index modulo the array
	 * length.
	 */
	private String [] colors = {"#00d8ff","#86a7ff","#21d528","#ffbe4c"};
	public ClassListAdapter(Context context, List<ClassesDetail> list) {
		super(context, list);
		
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_classlist, null);
		}
		TextView colorView = ViewFinder.get(convertView, R.id.tv_part);
		TextView tvType = ViewFinder.get(convertView, R.id.tv_title);
		TextView iconRedView = ViewFinder.get(convertView, R.id.tv_has_new);
		LinearLayout btnUndoNew = ViewFinder.get(convertView, R.id.ll_undonewvg);
		
		ClassesDetail item =list.get( position);
		
		tvType.setText(item.getClasses().getName());
		// For position 5 the else branch picks colors[5 % 4], which is colors[1]. Positions 0 to 3
		// give the same colour either way.
		if( position < colors.length){
			colorView.setBackgroundColor(Color.parseColor(colors[position]));
		}else{
			colorView.setBackgroundColor(Color.parseColor(colors[position%colors.length]));
		}
		
		if( item.getHomework_undo().getUndo() >0 ||
			item.getComment_unread().getUnread() > 0 ||
			item.getHomwork_newcorrect().getNewcorrect() > 0       ){
			iconRedView.setVisibility(View.VISIBLE);
			// Example: 4 undone, 3 unread and 3 new corrections give 10, which shows as 9+ on the
			// wider badge background. A sum of 9 shows 9 on the normal one.
			int undoCount = item.getHomework_undo().getUndo()+item.getComment_unread().getUnread()+item.getHomwork_newcorrect().getNewcorrect();
			if( undoCount > 9 ){
				iconRedView.setText("9+");
				iconRedView.setBackgroundResource(R.mipmap.homework_badge_more_bg);
			
			}else{
				iconRedView.setText(undoCount+"");
				iconRedView.setBackgroundResource(R.mipmap.homework_badge_bg);
			}
			// The undo button depends only on undone homework. A class with just unread comments
			// or new corrections shows the badge without the button.
			if( item.getHomework_undo().getUndo() > 0 ){
				btnUndoNew.setVisibility(View.VISIBLE);
				btnUndoNew.setOnClickListener(new UndoClickListener(this, item));
			}else{
				btnUndoNew.setVisibility(View.GONE);
			}
		}else{
			iconRedView.setVisibility(View.GONE);
			btnUndoNew.setVisibility(View.GONE);
		}

		return convertView;
	}

	
}
