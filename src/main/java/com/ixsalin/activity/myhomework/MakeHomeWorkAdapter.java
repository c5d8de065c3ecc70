/*
 * List adapter for a homework's answer rows. Each row shows a question with four choices and a
 * grid of attached images. getView reuses rows through AnswerViewHolder and rebuilds the image
 * grid with at most one add-image cell. It attaches fresh OptionClickListener instances and starts
 * a QuestionDetailTask to fill in the question. Choices and typed answers come back through
 * saveAnswer, which writes into the HomeworkAnswer held in the shared answers map under the same
 * list position.
 */
package com.ixsalin.activity.myhomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.mycourse.ImageGridAdapter;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.Attachment;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionItemState;
import com.ixsalin.model.UserAnswer;
import com.ixsalin.model.UserAnswerDetail2;
import com.ixsalin.util.HtmlImageGetter;
import com.ixsalin.util.PhotoHelper;
import com.ixsalin.widget.HtmlTextView;
import com.elsavan.app.BaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MakeHomeWorkAdapter extends BaseListAdapter<HomeworkAnswer> {

	/**
	 * Set and read only through setCurPostion and getmCurPostion.
	 */
	private int curPosition; //当前点击的位置信息

	/**
	 * Per-position item state passed in by the constructor. Listeners look up entries by the row's
	 * list position, so that key must exist before saveAnswer is called.
	 */
	TreeMap<Integer, QuestionItemState> answers;
	
	protected ImageLoader imageLoader;
	
	private HtmlImageGetter pictureLoader;
	
	private PhotoHelper pictureUtil;

	BaseApplication application;
	
	public PhotoHelper getPictureUtil() {
		return pictureUtil;
	}

	public void setPictureUtil(PhotoHelper pictureUtil) {
		this.pictureUtil = pictureUtil;
	}

    /**
     * Puts all four choice labels back to the unselected look. OptionClickListener calls it before
     * highlighting one label, so that at most one label appears chosen.
     */
    final void resetOptionStyles(AnswerViewHolder holder) {
		holder.optionALabel.setBackgroundResource(R.drawable.bg_option_no);
		holder.optionALabel.setTextColor(context.getResources().getColor(R.color.btn_option));
		holder.optionBLabel.setBackgroundResource(R.drawable.bg_option_no);
		holder.optionBLabel.setTextColor(context.getResources().getColor(R.color.btn_option));
		holder.optionCLabel.setBackgroundResource(R.drawable.bg_option_no);
		holder.optionCLabel.setTextColor(context.getResources().getColor(R.color.btn_option));
		holder.optionDLabel.setBackgroundResource(R.drawable.bg_option_no);
		holder.optionDLabel.setTextColor(context.getResources().getColor(R.color.btn_option));
    }	

	/**
	 * Each bind starts a new QuestionDetailTask. The views, the position and the holder are passed
	 * in one fixed positional order.
	 */
	private void bindAnswer(final HomeworkAnswer answer, final int position,
			final AnswerViewHolder holder) {
		QuestionDetailTask questionDetailTask = new QuestionDetailTask(this);
		questionDetailTask.execute(
				answer, holder.stemText,
				holder.optionAText, holder.optionBText,
				holder.optionCText, holder.optionDText,
				holder.stemContainer, holder.imageContainer,
				holder.optionARow, holder.optionBRow,
				holder.optionCRow, holder.optionDRow,
				position, holder.optionALabel,
				holder.optionBLabel, holder.optionCLabel,
				holder.optionDLabel,holder,holder.imageTitle);
	}	
	
	public MakeHomeWorkAdapter(Context con, List<HomeworkAnswer> list, TreeMap<Integer, QuestionItemState> answers) {
		super(con, list);
		imageLoader = ImageLoaderManager.getInstance(con).getImageLoader();
		pictureLoader = new HtmlImageGetter(con, ImageLoaderManager.getInstance(con).getImageLoader());
		// The cast requires the application context to be a BaseApplication.
		application = (BaseApplication) context.getApplicationContext();
		this.answers = answers;
	}

	/*** 记录试题的答案 **/
	final void saveAnswer(String answer, int position) {
		//取出答题情况
		HomeworkAnswer homeworkAnswer = answers.get(position)
				.getHomeworkAnswer();
		// The question detail is read out and then set back unchanged at the end.
		PaperQuestionDetail paperQuestionDetail = homeworkAnswer
				.getPaperQuestionDetail();
		UserAnswerDetail2 userAnswerDetail = homeworkAnswer
				.getUserAnswerDetail();
		
		UserAnswer userAnswer;
		// An existing UserAnswer is updated in place. A new one is created only when the detail
		// has none yet.
		if (userAnswerDetail.getUserAnswer() != null) {
			userAnswer = userAnswerDetail.getUserAnswer();
		} else {
			userAnswer = new UserAnswer();
		}
		userAnswer.setAnswer(answer);
		userAnswerDetail.setUserAnswer(userAnswer);
		homeworkAnswer.setUserAnswerDetail(userAnswerDetail);
		homeworkAnswer.setPaperQuestionDetail(paperQuestionDetail);
	}	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AnswerViewHolder holder;
		HomeworkAnswer answer = (HomeworkAnswer) list.get(position);
		
		// A new row is inflated and its views looked up only once. Recycled rows take their holder
		// back from the tag.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.work_item, null);

			holder = new AnswerViewHolder(this);

			initView(holder, convertView, position);
			convertView.setTag(holder);
		} else {
			holder = (AnswerViewHolder) convertView.getTag();
		}
		
		
		// A null attachment list becomes an empty list. Attachments without an image path are
		// dropped from the grid.
		ArrayList<Attachment> itemDetailList = list.get(position).getUserAnswerDetail().getAttachs();
		ArrayList<Attachment> imageDetails;
		
		if(itemDetailList == null){
			imageDetails = new ArrayList<Attachment>();
		}else{
			
			imageDetails = new ArrayList<>();
			for(Attachment detail : itemDetailList) {
				if(detail.getImagePath() != null){
					imageDetails.add(detail);
				}
			}
		}
		
		boolean add = false;

			// A blank Attachment adds one add-image cell while fewer than four images exist. For
			// example, two images give three cells, the last being the add cell, while four images
			// give no add cell.
			if(imageDetails.size() < 4){
				imageDetails.add(new Attachment());
				add = true;
			}

		// The grid adapter is rebuilt on every bind, so a recycled row never shows another
		// position's images.
		ImageGridAdapter imageGridAdapter = new ImageGridAdapter(context,imageDetails,position);
		imageGridAdapter.setIsAddImage(add);
		imageGridAdapter.setHomeworkAnswer(list.get(position));
		imageGridAdapter.setPicUtil(pictureUtil);
		imageGridAdapter.setMakeHomeWorkAdapter(this);
		holder.imageGrid.setAdapter(imageGridAdapter);
		
		// Listeners are recreated on each bind because they capture the position, which changes
		// when a row is recycled.
		holder.optionARow.setOnClickListener(new OptionClickListener(this, holder, position));
		holder.optionBRow.setOnClickListener(new OptionClickListener(this, holder, position));
		holder.optionCRow.setOnClickListener(new OptionClickListener(this, holder, position));
		holder.optionDRow.setOnClickListener(new OptionClickListener(this, holder, position));		
		
		bindAnswer(answer, position, holder);
		
		return convertView;
	}
	
	public int getmCurPostion() {
		return curPosition;
	}

	/**
	 * Binds every holder field to its view in the row layout. The position argument is not read
	 * here.
	 */
	public void initView(AnswerViewHolder holder, final View convertView, final int position) {

		holder.imageGrid = ViewFinder.find(convertView, R.id.image_work_gridview);
		holder.imageTitle = ViewFinder.find(convertView,R.id.image_bottom_title);
		holder.imageContainer = ViewFinder.find(convertView,R.id.ll_image_container);
		holder.stemContainer = (LinearLayout) ViewFinder
				.find(convertView, R.id.stemContainer);
		holder.stemText = (HtmlTextView) convertView
				.findViewById(R.id.stem_content);
		holder.optionARow = (RelativeLayout) convertView
				.findViewById(R.id.optionARow);
		holder.optionBRow = (RelativeLayout) convertView
				.findViewById(R.id.optionBRow);
		holder.optionCRow = (RelativeLayout) convertView
				.findViewById(R.id.optionCRow);
		holder.optionDRow = (RelativeLayout) convertView
				.findViewById(R.id.optionDRow);
		holder.optionALabel = (TextView) convertView
				.findViewById(R.id.option_a_label);
		holder.optionBLabel = (TextView) convertView
				.findViewById(R.id.option_b_label);
		holder.optionCLabel = (TextView) convertView
				.findViewById(R.id.option_c_label);
		holder.optionDLabel = (TextView) convertView
				.findViewById(R.id.option_d_label);
		holder.optionAText = ViewFinder.find(convertView,
				R.id.option_a_text);
		holder.optionBText = ViewFinder.find(convertView,
				R.id.option_b_text);
		holder.optionCText = ViewFinder.find(convertView,
				R.id.option_c_text);
		holder.optionDText = ViewFinder.find(convertView,
				R.id.option_d_text);
	}

	public void setCurPostion(int curPostion) {
		this.curPosition = curPostion;
	}

}
