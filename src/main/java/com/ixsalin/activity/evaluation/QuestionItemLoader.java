/*
 * Binds one question row of the answer list through a background task. loadContent runs off the
 * main thread: it unpacks the views passed by QuestionListAdapter.loadQuestion, numbers the blanks
 * in the question text and builds HTML strings for the content and each option. showContent runs
 * on the main thread and writes these into the views. By question type it then shows either
 * fill-in input cells or the choice rows, restoring earlier input from the question's
 * QuestionItemState in adapter.answerMap. The blank count found in loadContent decides how many
 * input cells showContent builds.
 */
package com.ixsalin.activity.evaluation;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.model.Option;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.QuestionItemState;
import com.ixsalin.model.StudentAnswer;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.AnswerInputView;
import com.ixsalin.widget.HtmlTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ClassName : QuestionItemLoader Function : 加载题目
 */
class QuestionItemLoader extends AsyncTask<Object, Object, Object> {

	final QuestionListAdapter adapter;

	QuestionItemLoader(QuestionListAdapter adapter){
		this.adapter = adapter;
	}

	private HtmlTextView contentText;
	private HtmlTextView optionAText;
	private HtmlTextView optionBText;
	private HtmlTextView optionCText;
	private HtmlTextView optionDText;
	private TextView optionALabel;
	private TextView optionBLabel;
	private TextView optionCLabel;
	private TextView optionDLabel;
	private TextView titleText;
	private LinearLayout questionNumberLayout;
	private LinearLayout choiceLayout;
	private RelativeLayout optionARow;
	private RelativeLayout optionBRow;
	private RelativeLayout optionCRow;
	private RelativeLayout optionDRow;
	/**
	 * Holds the number of blanks found in the question text; it starts at zero because each bind
	 * uses a new loader.
	 */
	int blankCount=0;
	private int position;
	private QuestionDetail questionDetail;
	private StudentAnswer studentAnswer;
	private PaperQuestionDetail paperQuestionDetail;
	ViewHolder holder;

	/**
	 * Argument indexes are fixed and must match the order in QuestionListAdapter.loadQuestion;
	 * index 6 receives the holder's contentLayout and index 7 its numberLayout.
	 */
	protected HashMap<String, String> loadContent(Object... params) {
		paperQuestionDetail = (PaperQuestionDetail) params[0];
		questionDetail = paperQuestionDetail.getQuestionDetail();
		studentAnswer=paperQuestionDetail.getStudentAnswer();
		contentText = ((HtmlTextView) params[1]);
		optionAText = ((HtmlTextView) params[2]);
		optionBText = ((HtmlTextView) params[3]);
		optionCText = ((HtmlTextView) params[4]);
		optionDText = ((HtmlTextView) params[5]);
		questionNumberLayout = ((LinearLayout) params[6]);
		choiceLayout = ((LinearLayout) params[7]);
		optionARow = (RelativeLayout) params[8];
		optionBRow = (RelativeLayout) params[9];
		optionCRow = (RelativeLayout) params[10];
		optionDRow = (RelativeLayout) params[11];
		position = (Integer) params[12];
		optionALabel = (TextView) params[13];
		optionBLabel = (TextView) params[14];
		optionCLabel = (TextView) params[15];
		optionDLabel = (TextView) params[16];
		holder =(ViewHolder) params[17];
		titleText=(TextView) params[18];
		HashMap<String, String> contents = new HashMap<String, String>();
		/*处理题干里面的下划线*/
		Pattern pattern = Pattern.compile("(?<=<u>).*?(?=</u>)");
		String content=questionDetail.getContent();
		// The matcher scans the original text, so replacements made in content do not shift later
		// matches.
		Matcher matcher = pattern.matcher(content);
		try {
			while (matcher.find()) {
				if(matcher.group()!=null){
					if(matcher.group().startsWith("<!--")){
						// A blank whose body starts with an HTML comment is replaced by its
						// running number. Two such blanks become "(1)" and "(2)", and blankCount
						// ends at 2. replaceFirst hits the earliest copy not yet replaced, so
						// identical blanks are still numbered in order.
						content = content.replaceFirst(Pattern.quote("<u>"+matcher.group()+"</u>"), Matcher.quoteReplacement("<u>&nbsp;&nbsp;&nbsp;("+(blankCount+1)+")&nbsp;&nbsp;&nbsp;</u>"));
						blankCount++;
					}
					else{
						// Other underlined text keeps its words, prefixed with a colon.
						content = content.replaceFirst(Pattern.quote("<u>"+matcher.group()+"</u>"), Matcher.quoteReplacement("<u>:"+matcher.group()+"</u>"));
					}
				}
			}
		} catch (Exception e) {
		}
		String qcontent = CommonUtils.makeContentInfo(content);
		contents.put("content", qcontent);
		ArrayList<Option> options = questionDetail.getOptions();

		if (options != null && options.size() > 0) {
			for (Option op : options) {
				String option = CommonUtils.makeOption(op);
				contents.put(op.getId(), option);
			}
		}
		return contents;
	}

	protected void showContent(HashMap<String, String> result) {
		// The title is one-based: position 0 shows "第1题".
		titleText.setText("第"+ (position+1) + "题");
		try{
			try {

				String con = result.get("content").toString();
				contentText.setText(con,adapter.imageLoader);
				optionAText.setText(result.get("A"),adapter.imageLoader);
				optionBText.setText(result.get("B"),adapter.imageLoader);
				optionCText.setText(result.get("C"),adapter.imageLoader);
				optionDText.setText(result.get("D"),adapter.imageLoader);

				if(result.get("A")!=null) {
					optionARow.setVisibility(View.VISIBLE);
				} else {
					optionARow.setVisibility(View.GONE);
				}

				if(result.get("B")!=null) {
					optionBRow.setVisibility(View.VISIBLE);
				} else {
					optionBRow.setVisibility(View.GONE);
				}

				if(result.get("C")!=null) {
					optionCRow.setVisibility(View.VISIBLE);
				} else {
					optionCRow.setVisibility(View.GONE);
				}

				if(result.get("D")!=null) {
					optionDRow.setVisibility(View.VISIBLE);
				} else {
					optionDRow.setVisibility(View.GONE);
				}

				// answerMap must already hold a state for this position; if it is missing, the
				// NullPointerException falls to the catch below.
				QuestionItemState state=adapter.answerMap.get(position);
				ArrayList<AnswerInputView>questionNumberCells;
				TreeMap<String,String> dataList;
				if(state.getQuestionNumberCells()!=null&&state.getDataList()!=null){
					questionNumberCells=state.getQuestionNumberCells();
					dataList=state.getDataList();
				}
				else{
					 // On first display the question's cell list and blank maps are created. The
					 // blank count and the PaperQuestionDetail are also recorded here, and
					 // QuestionListAdapter.saveAnswer later reads the latter.
					 questionNumberCells = new ArrayList<AnswerInputView>();
					 dataList=new TreeMap<String,String>();
					TreeMap<String,String>noDatas=new TreeMap<String, String>();
					state.setQuestionNumberCells(questionNumberCells);
					state.setDataList(dataList);
					state.setNodataList(noDatas);
					state.setEmptyNumber(blankCount);
					state.setPaperQuestionDetail(paperQuestionDetail);
					adapter.answerMap.put(position, state);
				}

				int questionType = questionDetail.getQuestionType().getId();
				// Type 3 is shown as fill-in cells, and types 1 and 21 as choice rows; any other
				// type changes the visibility of neither layout.
				if (questionType == 3) {
					choiceLayout.setVisibility(View.GONE);
					questionNumberLayout.setVisibility(View.VISIBLE);

					questionNumberLayout.removeAllViews();
					if(questionNumberCells.size()>0){
						questionNumberLayout.removeAllViews();
						for(int k=0;k<questionNumberCells.size();k++){
							// Cells kept in the state may still be attached to the row this view
							// replaced. addView rejects a view that already has a parent, so each
							// cell is detached first.
							if(questionNumberCells.get(k).getParent()!=null){
								((ViewGroup)questionNumberCells.get(k).getParent()).removeView(questionNumberCells.get(k));
							}
							questionNumberLayout.addView(questionNumberCells.get(k));
						}
					}
					else{
						int index=1,cellIndex=0;
						// Each cell holds two blanks, so n blanks give (n+1)/2 cells, whose left
						// blanks are numbered 1, 3, 5 and so on.
						for(int i=0;i<blankCount;i+=2){
							AnswerInputView numberCell = new AnswerInputView(adapter.context);
							numberCell.setOnChangeListener(new AnswerChangeListener(adapter));
							numberCell.init(index);
							numberCell.setPosition(position);
							numberCell.setIndex(cellIndex);
							questionNumberLayout.addView(numberCell);
							index+=2;
							// This picks the last cell when the blank count is odd and at least 3.
							// For 5 blanks, i=4 gives 5-4=1 and 5%4=1, so that cell shows one
							// blank and stores only its side-0 key.
							if (i!=0&&blankCount - i == 1&&blankCount % i == 1) {
								numberCell.disableRightView();
								// Keys use the same three-part position, cell and side form that
								// AnswerChangeListener writes into dataList.
								dataList.put(position+"_"+cellIndex+"_"+ 0, "");
							} else  {
								// A single blank gives one cell at i=0, which the check above
								// skips, so that case is handled here.
								if(blankCount == 1){
									numberCell.disableRightView();
									dataList.put(position+"_"+cellIndex+"_"+ 0, "");
								}
								else{
									dataList.put(position+"_"+cellIndex+"_"+ 0, "");
									dataList.put(position+"_"+cellIndex+"_"+ 1, "");
								}
							}
							questionNumberCells.add(numberCell);
							cellIndex++;
						}
					}

						// Restores each cell from dataList, using the same one- or two-blank
						// layout as when the cells were built.
						if(dataList.size()>0){
							int cellIndex=0;
							for(int i=0;i<blankCount;i+=2){
								AnswerInputView numberCell = questionNumberCells.get(cellIndex);
								if (i!=0&&blankCount - i == 1&&blankCount % i == 1) {
									numberCell.setAnswer(dataList.get(position+"_"+cellIndex+"_"+ 0)); // 左边空已编辑，右边为空
								} else  {
									if(blankCount == 1){
										numberCell.setAnswer(dataList.get(position+"_"+cellIndex+"_"+ 0));
									}
									else{
										numberCell.setAllAnswer(dataList.get(position+"_"+cellIndex+"_"+ 0),dataList.get(position+"_"+cellIndex+"_"+ 1)); // 左边右边都编辑
									}
								}
								cellIndex++;
							}
						}
						else{
							// With no stored entries the cells are cleared instead.
							int cellIndex=0;
							for(int i=0;i<blankCount;i+=2){
								AnswerInputView numberCell =questionNumberCells.get(cellIndex);
								if (i!=0&&blankCount - i == 1&&blankCount % i == 1) {
									numberCell.setAnswer(""); // 左边空已编辑，右边为空
								} else  {
									if(blankCount == 1){
										numberCell.setAnswer("");
									}
									else{
										numberCell.setAllAnswer("","");
									}
								}
								cellIndex++;
							}
						}
				} else if (questionType == 1||questionType==21) {
					questionNumberLayout.setVisibility(View.GONE);
					choiceLayout.setVisibility(View.VISIBLE);

					// Row views are recycled, so every label is reset before the stored letter is
					// highlighted.
					adapter.resetOptionStyles(holder);

					if(adapter.answerMap.get(position).getAnswer()!=null&&!"".equals(adapter.answerMap.get(position).getAnswer())){

						String answer=adapter.answerMap.get(position).getAnswer();
						if("A".equals(answer)){
							optionALabel.setBackgroundResource(R.drawable.option_selected_shape);
							optionALabel.setTextColor(adapter.context.getResources().getColor(R.color.selectedTextColor));
						}
						else if("B".equals(answer)){
							optionBLabel.setBackgroundResource(R.drawable.option_selected_shape);
							optionBLabel.setTextColor(adapter.context.getResources().getColor(R.color.selectedTextColor));
						}
						else if("C".equals(answer)){
							optionCLabel.setBackgroundResource(R.drawable.option_selected_shape);
							optionCLabel.setTextColor(adapter.context.getResources().getColor(R.color.selectedTextColor));
						}
						else if("D".equals(answer)){
							optionDLabel.setBackgroundResource(R.drawable.option_selected_shape);
							optionDLabel.setTextColor(adapter.context.getResources().getColor(R.color.selectedTextColor));
						}
					}
				}
			}catch (NullPointerException e){
				// A missing view, state or value stops the binding, and the content and option
				// texts are blanked.
				this.contentText.setText("");
				this.optionAText.setText("");
				this.optionBText.setText("");
				this.optionCText.setText("");
				this.optionDText.setText("");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Runs on a worker thread, where only strings are built; all view writes wait for
		// onPostExecute.
		return loadContent(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showContent((HashMap<String, String>) result);
	}
}
