/*
 * List adapter that shows each PaperQuestionDetail as a question row and stores the student's
 * answers. getView reuses a row's ViewHolder, attaches fresh option click listeners for the
 * current position and starts a QuestionItemLoader to fill the row. answerMap is supplied by the
 * caller and shared by position with the loader and both listeners. saveAnswer writes the chosen
 * or typed answer into the question's StudentAnswer.
 */
package com.ixsalin.activity.evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionItemState;
import com.ixsalin.model.StudentAnswer;
import com.ixsalin.util.HtmlImageGetter;
import com.ixsalin.widget.HtmlTextView;
import com.elsavan.app.BaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tools.util.ViewFinder;

import java.util.List;
import java.util.TreeMap;

public class QuestionListAdapter extends BaseListAdapter<PaperQuestionDetail>{

	private HtmlImageGetter imageGetter;
	protected ImageLoader imageLoader;
	/**
	 * Keyed by list position; each entry holds one question's saved choice, input cells and blank
	 * maps.
	 */
	TreeMap<Integer,QuestionItemState> answerMap;
	private String[] optionLabels;
	BaseApplication app;
	public QuestionListAdapter(Context context,List<PaperQuestionDetail> list,TreeMap<Integer,QuestionItemState> answerMap){
		super(context, list);
		this.imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
		this.imageGetter = new HtmlImageGetter(context, ImageLoaderManager.getInstance(context).getImageLoader());
		this.optionLabels = this.context.getResources().getStringArray(R.array.option_labels);
		app= (BaseApplication) this.context.getApplicationContext();
		this.answerMap=answerMap;
	}
	
	/**
	 * Puts all four option labels back to the unselected shape and colour, so only the label
	 * styled afterwards appears selected.
	 */
	final void resetOptionStyles(ViewHolder holder) {
		holder.optionALabel.setBackgroundResource(R.drawable.option_dark_shape);
		holder.optionALabel.setTextColor(context.getResources().getColor(R.color.darkTextColor));
		holder.optionBLabel.setBackgroundResource(R.drawable.option_dark_shape);
		holder.optionBLabel.setTextColor(context.getResources().getColor(R.color.darkTextColor));
		holder.optionCLabel.setBackgroundResource(R.drawable.option_dark_shape);
		holder.optionCLabel.setTextColor(context.getResources().getColor(R.color.darkTextColor));
		holder.optionDLabel.setBackgroundResource(R.drawable.option_dark_shape);
		holder.optionDLabel.setTextColor(context.getResources().getColor(R.color.darkTextColor));
	}
	
	/**
	 * QuestionItemLoader.loadContent reads these arguments by index, so their order must not
	 * change; position is boxed to an Integer for that cast.
	 */
	private void loadQuestion(PaperQuestionDetail model,int position,ViewHolder holder){
		new QuestionItemLoader(this).execute(model,holder.contentView,
				holder.optionAView,holder.optionBView,holder.optionCView,holder.optionDView,
				holder.contentLayout,holder.numberLayout,holder.optionARow,holder.optionBRow,
				holder.optionCRow,holder.optionDRow,position,holder.optionALabel,holder.optionBLabel,
				holder.optionCLabel,holder.optionDLabel,holder,holder.numberText);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final PaperQuestionDetail model = this.list.get(position);
		final ViewHolder holder;
		// A new row inflates the layout and caches its views in a ViewHolder tag; a recycled row
		// takes the cached holder instead.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.question_item, null);
			holder = new ViewHolder(this);
			initView(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The listeners are replaced on every bind because a recycled holder may now show a
		// different position.
		holder.optionARow.setOnClickListener(new OptionClickListener2(this, holder,
				position));
		holder.optionBRow.setOnClickListener(new OptionClickListener2(this, holder,
				position));
		holder.optionCRow.setOnClickListener(new OptionClickListener2(this, holder,
				position));
		holder.optionDRow.setOnClickListener(new OptionClickListener2(this, holder,
				position));
		loadQuestion(model,position,holder);
		return convertView;
	}
	
	/**
	 * Looks up each row view once; the holder then carries them to the loader and to the click
	 * listeners.
	 */
	public void initView(ViewHolder holder, View convertView) {
		holder.numberText = ViewFinder.find(convertView, R.id.question_index);
		holder.numberLayout = ViewFinder.find(convertView, R.id.number_layout);
		holder.contentLayout = ViewFinder.find(convertView, R.id.content_layout);
		holder.contentView = (HtmlTextView) convertView.findViewById(R.id.content);
		holder.optionARow = (RelativeLayout) convertView.findViewById(R.id.optionA_row);
		holder.optionBRow = (RelativeLayout) convertView.findViewById(R.id.optionB_row);
		holder.optionCRow = (RelativeLayout) convertView.findViewById(R.id.optionC_row);
		holder.optionDRow = (RelativeLayout) convertView.findViewById(R.id.optionD_row);
		holder.optionALabel = (TextView) convertView.findViewById(R.id.optionA_label);
		holder.optionBLabel = (TextView) convertView.findViewById(R.id.optionB_label);
		holder.optionCLabel = (TextView) convertView.findViewById(R.id.optionC_label);
		holder.optionDLabel = (TextView) convertView.findViewById(R.id.optionD_label);
		holder.optionAView = ViewFinder.find(convertView, R.id.optionA_text);
		holder.optionBView = ViewFinder.find(convertView, R.id.optionB_text);
		holder.optionCView = ViewFinder.find(convertView, R.id.optionC_text);
		holder.optionDView = ViewFinder.find(convertView, R.id.optionD_text);
	}
	
	/**
	 * Precondition: answerMap holds a state whose PaperQuestionDetail has been set, which
	 * QuestionItemLoader does on first display of the question.
	 */
	final void saveAnswer(String answer,int position){
		QuestionItemState state=answerMap.get(position);
		PaperQuestionDetail detail=state.getPaperQuestionDetail();
		StudentAnswer studentAnswer;
		// An existing StudentAnswer is updated in place. Otherwise a new one is filled with the
		// question id, the paper id and the member id read from the app's stored uid value, each
		// turned into a string.
		if(detail.getStudentAnswer()!=null){
			studentAnswer=detail.getStudentAnswer();
		}
		else{
			studentAnswer=new StudentAnswer();
			studentAnswer.setQuestion_id(detail.getQuestionDetail().getId());
			studentAnswer.setPaper_id(detail.getPaperQuestion().getPaper_id()+"");
			studentAnswer.setMember_id(app.getShareIntValues(AppConstants.uidKey)+"");
		}
		studentAnswer.setAnswer(answer);
		detail.setStudentAnswer(studentAnswer);
	}
	
}
