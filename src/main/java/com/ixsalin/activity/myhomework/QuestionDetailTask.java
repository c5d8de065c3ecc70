/*
 * Fills one question row of the homework-making list in two stages. doInBackground numbers the
 * underlined blanks in the question HTML and builds display strings for the content and each
 * option. onPostExecute renders them, shows options A to D only when present, and builds or reuses
 * the answer views for the question type. Per-question state lives in owner.answers, keyed by
 * position, so input views and typed answers are kept across rebinds. Callers must pass the
 * nineteen params in the exact order prepareContent reads them.
 */
package com.ixsalin.activity.myhomework;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.model.Option;
import com.ixsalin.model.QuestionItemState;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.StudentAnswer;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.AnswerInputView;
import com.ixsalin.widget.HtmlTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class QuestionDetailTask extends AsyncTask {

	/**
	 * Row holder passed as param 17, used here only for resetOptionStyles.
	 */
	AnswerViewHolder parentPanel;
	/** 题干中填空的数量 */
	int blankCount = 0;
	private HtmlTextView contentView;
	private HtmlTextView optionAView;
	private HtmlTextView optionBView;
	private HtmlTextView optionCView;
	private HtmlTextView optionDView;
	private RelativeLayout optionARow;
	private RelativeLayout optionBRow;
	private RelativeLayout optionCRow;
	private RelativeLayout optionDRow;
	private LinearLayout choiceLayout;
	private LinearLayout numberLayout;
	private TextView choiceLabelA;
	private TextView choiceLabelB;
	private TextView choiceLabelC;
	private TextView choiceLabelD;
	private TextView questionNumberText;
	private int position;
	private QuestionDetail questionDetail;
	private StudentAnswer studentAnswer;
	private HomeworkAnswer paperDetail;
	/**
	 * Adapter that supplies the image loader, the context and the answers map that this task both
	 * reads and writes.
	 */
	final MakeHomeWorkAdapter owner;
	QuestionDetailTask(MakeHomeWorkAdapter owner) {
		this.owner = owner;
	}

	/**
	 * Runs on the background thread. It reads the HomeworkAnswer and the row's views out of params
	 * by index, then returns a map holding the key content plus one entry per option id. Param 12
	 * must be an Integer and param 17 an AnswerViewHolder, or the casts fail.
	 */
	protected HashMap<String, String> prepareContent(Object... params) {
		paperDetail = (HomeworkAnswer) params[0];
		questionDetail = paperDetail.getPaperQuestionDetail().getQuestionDetail();
		studentAnswer=paperDetail.getPaperQuestionDetail().getStudentAnswer();
	
		contentView = (HtmlTextView) params[1];
		optionAView = (HtmlTextView) params[2];
		optionBView = (HtmlTextView) params[3];
		optionCView = (HtmlTextView) params[4];
		optionDView = (HtmlTextView) params[5];
		numberLayout = (LinearLayout) params[6];
		choiceLayout = (LinearLayout) params[7];
		optionARow = (RelativeLayout) params[8];
		optionBRow = (RelativeLayout) params[9];
		optionCRow = (RelativeLayout) params[10];
		optionDRow = (RelativeLayout) params[11];
		position = (Integer) params[12];
		choiceLabelA = (TextView) params[13];
		choiceLabelB = (TextView) params[14];
		choiceLabelC = (TextView) params[15];
		choiceLabelD = (TextView) params[16];
		parentPanel = (AnswerViewHolder) params[17];
		questionNumberText = (TextView) params[18];
	
	
		
		HashMap<String, String> result = new HashMap<String, String>();
		// Matches the text between each <u> and </u> lazily; lookbehind and lookahead keep the
		// tags themselves in the content.
		Pattern p = Pattern.compile("(?<=<u>).*?(?=</u>)");
		String content = questionDetail.getContent();
		Matcher m = p.matcher(content);
		try {
			while (m.find()) {
				String string = m.group();
				if (string != null) {
					// An underlined HTML comment marks a blank. It is replaced by its number
					// padded with non-breaking spaces, so the first becomes (1) and the second
					// (2), and blankCount ends as the number of blanks.
					if (string.startsWith("<!--")) {
						content = content.replaceFirst(Pattern.quote(m.group()), "&nbsp;&nbsp;&nbsp;("
								+ (blankCount + 1) + ")&nbsp;&nbsp;&nbsp;");
						blankCount++;
					} else {
						// Other underlined text stays in place with a colon prefixed.
						// quoteReplacement stops any $ or backslash in it from being read as a
						// group reference.
						content = content.replaceFirst(Pattern.quote(m.group()),
								Matcher.quoteReplacement(":" + m.group()));
					}
				}
			}
		} catch (Exception e) {
		}
		// Option ids become the map keys, which showContent later reads as A, B, C and D.
		result.put("content", CommonUtils.makeContentInfo(content));
		ArrayList<Option> options = questionDetail.getOptions();
		if (options != null && options.size() > 0) {
			for (Option option : options) {
				result.put(option.getId(), CommonUtils.makeOption(option));
			}
		}
		return result;

	}

	/**
	 * Runs on the UI thread with the map from prepareContent. Option rows whose key is missing are
	 * hidden. The answer area is then built for type 3 (input views) or types 1 and 21 (choice
	 * labels); any other type shows neither area.
	 */
	protected void showContent(HashMap<String, String> map) {
		// Question numbers are 1-based: position 0 shows 第1题.
		questionNumberText.setText("第"+(position+1)+"题");
		try {

			try {
				String content = map.get("content").toString();
				contentView.setText(content, owner.imageLoader);
				optionAView.setText(map.get("A"), owner.imageLoader);
				optionBView.setText(map.get("B"), owner.imageLoader);
				optionCView.setText(map.get("C"), owner.imageLoader);
				optionDView.setText(map.get("D"), owner.imageLoader);
				if (map.get("A") != null) {
					optionARow.setVisibility(View.VISIBLE);
				} else {
					optionARow.setVisibility(View.GONE);
				}
				if (map.get("B") != null) {
					optionBRow.setVisibility(View.VISIBLE);
				} else {
					optionBRow.setVisibility(View.GONE);
				}
				if (map.get("C") != null) {
					optionCRow.setVisibility(View.VISIBLE);
				} else {
					optionCRow.setVisibility(View.GONE);
				}
				if (map.get("D") != null) {
					optionDRow.setVisibility(View.VISIBLE);
				} else {
					optionDRow.setVisibility(View.GONE);
				}
				
				// owner.answers must already hold an entry for this position. Otherwise the calls
				// below throw NullPointerException, and the catch blanks the texts.
				QuestionItemState questionItemState =owner.answers.get(position);
				TreeMap<String, String> dataList = null;
				ArrayList<AnswerInputView> blankCells = null;
				// The first display creates the input-view list and answer maps and stores
				// blankCount and the answer with them. Later displays of the same position reuse
				// them, which keeps typed answers.
				if (questionItemState.getQuestionNumberCells() == null
						|| questionItemState.getDataList() == null) {
					/** 首次显示时创建答题缓存 */
					blankCells = new ArrayList<AnswerInputView>();
					dataList = new TreeMap<String, String>();
					TreeMap<String, String> nodataList = new TreeMap<String, String>();
					questionItemState.setQuestionNumberCells(blankCells);
					questionItemState.setDataList(dataList);
					questionItemState.setNodataList(nodataList);
					questionItemState.setEmptyNumber(blankCount);
					questionItemState.setHomeworkAnswer(paperDetail);
					owner.answers.put(position, questionItemState);
				}else{
					blankCells=questionItemState.getQuestionNumberCells();
					dataList=questionItemState.getDataList();
				}
				// Both answer areas start hidden, so a recycled row from another question type
				// does not keep its old area.
				numberLayout.setVisibility(View.GONE);
				choiceLayout.setVisibility(View.GONE);
					/** 根据题型显示答题视图 */
			int     questionTypeKey =questionDetail.getQuestionType().getId();
					switch (questionTypeKey) {
					// Fill-in type: each AnswerInputView covers two blanks. For example, 5 blanks
					// need three views, numbered from 1, 3 and 5.
					case 3:
						choiceLayout.setVisibility(View.GONE);
						numberLayout.setVisibility(View.VISIBLE);
						numberLayout.removeAllViews();
						// Cached views are added back after clearing; each first leaves the
						// recycled row that held it, so none is added twice.
						if (blankCells.size() > 0) {
							numberLayout.removeAllViews();
							for (int i = 0; i < blankCells.size(); i++) {
								if (blankCells.get(i).getParent() != null)
									((ViewGroup) blankCells.get(i).getParent()).removeView(blankCells.get(i));
								numberLayout.addView(blankCells.get(i));
							}
						} else {
							// k is the first blank number shown by each view and steps by 2 along
							// with i.
							int k = 1;
							for (int i = 0; i < blankCount; i += 2) {
								// 每个输入视图对应两个填空
								int j = i / 2;

								AnswerInputView inputView = new AnswerInputView(
										owner.context);
								inputView
										.setOnChangeListener(new AnswerDataChangeListener(owner));
								inputView.init(k);
								inputView.setPosition(position);
								inputView.setIndex(j);
								numberLayout.addView(inputView);
								k = k + 2;
								// When one blank is left over, the last view's right field is
								// disabled and only its _0 key is created. Example with 5 blanks:
								// at i=4, 5-4 is 1 and 5%4 is 1, so the third view keeps one
								// field.
								if ((i != 0 && (blankCount - i) == 1)
										&& (blankCount % i == 1) ) {
									inputView.disableRightView();
									dataList.put(position + "_" + j + "_0", "");
								}else if (blankCount ==1 ) {
									inputView.disableRightView();
									dataList.put(position + "_" + j + "_0", "");
								} else {

									// Keys have the form position_view_field. For example, 2_1_0
									// and 2_1_1 hold the third and fourth blanks of question 3.
									dataList.put(position + "_" + j + "_0", "");
									dataList.put(position + "_" + j + "_1", "");
								}
								blankCells.add(inputView);
							}
						}
						// Passes the stored answers back to the views, using the same one- or
						// two-field split as when they were built.
						if (dataList.size() > 0) {
							
							for (int i = 0, j = 0; i < blankCount; i += 2, j++) {
								AnswerInputView answerninpuView = blankCells.get(j);
								if ( (i != 0 && (blankCount - i) == 1)
										&& (blankCount % i == 1)) {
									answerninpuView.setAnswer(dataList.get(position
											+ "_" + j + "_0"));
								}else if(blankCount ==1){
									answerninpuView.setAnswer(dataList.get(position
											+ "_" + j + "_0"));
								}else{
									answerninpuView.setAllAnswer(dataList.get(position
											+ "_" + j + "_0"), dataList.get(position
											+ "_" + j + "_1"));
								}
							}

						} else {
							for (int i = 0, j = 0; i < blankCount; i += 2, j++) {
								AnswerInputView answerninpuView = blankCells.get(j);
								if ( (i != 0 && (blankCount - i) == 1)
										&& (blankCount % i == 1)) {
									answerninpuView.setAnswer("");
								}else if (blankCount ==1){
									answerninpuView.setAnswer("");
								}else{
									answerninpuView.setAllAnswer("", "");
								}
							}
						}
						break;
					// Choice types: the option labels are reset through the owner. Then the label
					// matching the stored answer letter gets the selected background and white
					// text.
					case 1:
					case 21:

						numberLayout.setVisibility(View.GONE);
						choiceLayout.setVisibility(View.VISIBLE);
						owner.resetOptionStyles(parentPanel);
						if (owner.answers.get(position).getAnswer() != null
								&& !"".equals(owner.answers.get(position).getAnswer())) {

							String ans = owner.answers.get(position).getAnswer();
							if ("A".equals(ans)) {
								choiceLabelA
										.setBackgroundResource(R.drawable.choice_selected_answer_bg_label);
								choiceLabelA.setTextColor(owner.context
										.getResources().getColor(R.color.white));

							} else if ("B".equals(ans)) {
								choiceLabelB
										.setBackgroundResource(R.drawable.choice_selected_answer_bg_label);
								choiceLabelB.setTextColor(owner.context
										.getResources().getColor(R.color.white));

							} else if ("C".equals(ans)) {
								choiceLabelC
										.setBackgroundResource(R.drawable.choice_selected_answer_bg_label);
								choiceLabelC.setTextColor(owner.context
										.getResources().getColor(R.color.white));

							} else if ("D".equals(ans)) {
								choiceLabelD
										.setBackgroundResource(R.drawable.choice_selected_answer_bg_label);
								choiceLabelD.setTextColor(owner.context
										.getResources().getColor(R.color.white));

							}
						}
						break;
					}
			} catch (NullPointerException e) {
				contentView.setText("");
				optionAView.setText("");
				optionBView.setText("");
				optionCView.setText("");
				optionDView.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onPostExecute(map);
	}

	@Override
	protected Object doInBackground(Object[] p1) {
		return prepareContent(p1);

	}

	@Override
	protected void onPostExecute(Object result) {
		// The cast holds because doInBackground returns the HashMap built by prepareContent.
		showContent((HashMap<String, String>) result);

	}

}
