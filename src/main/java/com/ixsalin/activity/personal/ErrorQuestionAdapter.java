/*
 * Binds wrong-answer records to rows that show the question's HTML content and a date. The HTML
 * text view gets the shared image loader so it can load images inside the content. The record's
 * status picks which date is shown. Tapping a row opens the detail screen for that record.
 */
package com.ixsalin.activity.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.ExerciseRecord;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;
import com.ixsalin.widget.HtmlTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ErrorQuestionAdapter extends BaseListAdapter<HomeworkAnswer> {
	private ImageLoader imageLoader;

	public ErrorQuestionAdapter(Context context) {
		super(context);
		// Gets the image loader from ImageLoaderManager for this adapter's context. Both
		// constructors do this, whichever one is used.
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(this.context)
					.getImageLoader();
		}
	}

	public ErrorQuestionAdapter(Context context, List<HomeworkAnswer> list) {
		super(context, list);
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(this.context)
					.getImageLoader();
		}
	}

	@Override
	public View getView(int pos, View view, ViewGroup vg) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_homework_fragment, null);
		}
		TextView txt_date = ViewFinder.get(view, R.id.txt_date);
		HtmlTextView txt_question = ViewFinder.get(view, R.id.txt_question);
		final HomeworkAnswer answer = list.get(pos);
		// Each record needs a paper question detail that holds a question detail; if either is
		// null, this chain throws NullPointerException.
		txt_question.setText(answer.getPaperQuestionDetail().getQuestionDetail()
				.getContent(), imageLoader);
		ExerciseRecord eRecord = answer.getStudentHomework();
		// Status 4 shows the creation time. Any other status, for example 2, shows the correction
		// time instead.
		if(eRecord.getStatus()==4){
			txt_date.setText(CommonUtils.getC_YMDDate(eRecord.getCreate_time()));
		}else{
			txt_date.setText(CommonUtils.getC_YMDDate(eRecord.getCorrect_time()));
		}
		
		// A new listener is set on every bind, so a recycled row opens its current record and not
		// an earlier one.
		view.setOnClickListener(new ErrorQuestionItemClickListener(this,answer));
		return view;
	}
}
