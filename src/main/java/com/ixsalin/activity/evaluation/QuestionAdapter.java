/*
 * Lists the questions of a paper with their answers, one item_question row per
 * PaperQuestionDetail. getView inflates a row once and caches an EvaluationViewHolder in its tag,
 * then on every call starts a new AnswerRenderTask with the current item, the holder's views and
 * the position. The adapter shares its image loader, its answerLabels array and resetOptionColors
 * with that task, which builds the row off the UI thread and binds it afterwards.
 */
package com.ixsalin.activity.evaluation;

import static com.tools.util.ViewFinder.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionItemState;
import com.ixsalin.util.HtmlImageGetter;
import com.ixsalin.widget.HtmlTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAdapter extends BaseListAdapter<PaperQuestionDetail> {
	public QuestionAdapter(Context context, List<PaperQuestionDetail> list) {
		super(context, list);
		// This loader is passed with every HtmlTextView text set in AnswerRenderTask.
		imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
		imageDisplayer = new com.ixsalin.util.HtmlImageGetter(context,
				ImageLoaderManager.getInstance(context).getImageLoader());
		questionMediaMap = new HashMap<Integer, QuestionItemState>();
		// AnswerRenderTask numbers blanks by indexing this array from 0, so a stem needs no more
		// comment-only blanks than R.array.index_num has entries.
		answerLabels = context.getResources().getStringArray(R.array.index_num);
	}

	private Map<Integer, String> itemLabels = new HashMap<Integer, String>();

	/**
	 * Holds the item for the row being bound; getView sets it and loadAnswerAsync reads it
	 * straight away, before another getView call can change it.
	 */
	private PaperQuestionDetail currentItem;

	private HtmlImageGetter imageDisplayer;

	protected ImageLoader imageLoader;

	private HashMap<Integer, QuestionItemState> questionMediaMap;

	String[] answerLabels;

	/**
	 * The argument order here must match the casts in AnswerRenderTask.buildQuestionData; position
	 * goes in as an Integer at slot 12 and becomes the title number.
	 */
	private void loadAnswerAsync(int position, EvaluationViewHolder holder) {
		new AnswerRenderTask(this).execute(currentItem, holder.contentView,
				holder.optionAView, holder.optionBView, holder.optionCView,
				holder.optionDView, holder.answerContainer,
				holder.resultContainer, holder.optionAContainer,
				holder.optionBContainer, holder.optionCContainer,
				holder.optionDContainer, position, holder.optionALabel,
				holder.optionBLabel, holder.optionCLabel, holder.optionDLabel,
				holder, holder.titleView);
	}

	/**
	 * Puts all four option letters back to the unselected background and number_color, so a
	 * recycled row shows no earlier choice before AnswerRenderTask highlights one.
	 */
	final void resetOptionColors(EvaluationViewHolder holder){
		holder.optionALabel.setBackgroundResource(R.drawable.sign_unselect);
		holder.optionALabel.setTextColor(context.getResources().getColor(
				R.color.number_color));
		holder.optionBLabel.setBackgroundResource(R.drawable.sign_unselect);
		holder.optionBLabel.setTextColor(context.getResources().getColor(
				R.color.number_color));
		holder.optionCLabel.setBackgroundResource(R.drawable.sign_unselect);
		holder.optionCLabel.setTextColor(context.getResources().getColor(
				R.color.number_color));
		holder.optionDLabel.setBackgroundResource(R.drawable.sign_unselect);
		holder.optionDLabel.setTextColor(context.getResources().getColor(
				R.color.number_color));
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// currentItem must be set before loadAnswerAsync, which takes the item from the field
		// rather than from position.
		currentItem = list.get(position);
		EvaluationViewHolder holder = null;

		// Inflation and view lookups happen only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_question, null);
			holder = new EvaluationViewHolder(this);
			
			initView(holder, convertView);
			
			convertView.setTag(holder);
		} else {
			holder = (EvaluationViewHolder) convertView.getTag();
		}
		// Runs for new and recycled rows alike, so each call launches its own task.
		loadAnswerAsync(position, holder);

		return convertView;
	}

	public void initView(EvaluationViewHolder holder, View convertView) {
		// The student answer, correct answer and result icon are looked up inside the ll view, and
		// the rest from the row root.
		View ll=find(convertView, R.id.ll);
		holder.studentAnswerView = (TextView) find(ll,R.id.student_answer);
		holder.answerTextView=(HtmlTextView) find(ll,R.id.answer_text);
		holder.resultIcon = (TextView) find(ll,R.id.result_icon);
		holder.titleView=(TextView) find(convertView,R.id.title_num);
		holder.resultContainer = (LinearLayout) find(convertView,R.id.item_result);
		holder.answerContainer = (LinearLayout) find(convertView,R.id.item_answer);
		holder.contentView = (HtmlTextView) convertView
				.findViewById(R.id.item_content);
		holder.optionAContainer = (RelativeLayout) convertView
				.findViewById(R.id.question_optiona_container);
		holder.optionBContainer = (RelativeLayout) convertView
				.findViewById(R.id.question_optionb_container);
		holder.optionCContainer = (RelativeLayout) convertView
				.findViewById(R.id.question_optionc_container);
		holder.optionDContainer = (RelativeLayout) convertView
				.findViewById(R.id.question_optiond_container);
		holder.optionALabel = (TextView) convertView
				.findViewById(R.id.question_optionalabel);
		holder.optionBLabel = (TextView) convertView
				.findViewById(R.id.question_optionblabel);
		holder.optionCLabel = (TextView) convertView
				.findViewById(R.id.question_optionclabel);
		holder.optionDLabel = (TextView) convertView
				.findViewById(R.id.question_optiondlabel);
		holder.optionAView = (HtmlTextView) find(convertView,R.id.question_optionaview);
		holder.optionBView = (HtmlTextView) find(convertView,R.id.question_optionbview);
		holder.optionCView = (HtmlTextView) find(convertView,R.id.question_optioncview);
		holder.optionDView = (HtmlTextView) find(convertView,R.id.question_optiondview);
	}

}
