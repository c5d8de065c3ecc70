/*
 * Shows each question of a paper as a numbered tile coloured by result. getView inflates
 * question_nember_item only when no view is recycled. The tile gets the correct style with white
 * text when the student answer's is_right is 1, and the wrong style with red text otherwise.
 */
package com.ixsalin.activity.evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.PaperQuestionDetail;
import com.tools.util.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class QuestionNumberAdapter extends BaseListAdapter<PaperQuestionDetail> {
	private ImageLoader imageLoader;
	
	public QuestionNumberAdapter(Context context) {
		super(context);
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
		}
	}

	public QuestionNumberAdapter(Context context, List<PaperQuestionDetail> list) {
		super(context, list);
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.question_nember_item, null);
		}
		TextView textview = ViewFinder.get(convertView, R.id.question_number);
		// Only is_right 1 counts as correct; every other value, including 2, uses the wrong style.
		if (list.get(position).getStudentAnswer().getIs_right() == 1) {
			textview.setBackgroundResource(R.drawable.question_number_correct);
			textview.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			textview.setBackgroundResource(R.drawable.question_number_wrong);
			textview.setTextColor(context.getResources().getColor(R.color.red));
		}
		// Numbers are one-based: position 0 shows 1.
		textview.setText(position+1+"");
		return convertView;
	}
}
