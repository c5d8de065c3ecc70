/*
 * Renders one question row of the evaluation list in two phases. On a worker thread it unpacks the
 * question and its row views from a fixed argument array into fields, numbers the comment-only
 * underlined blanks of the stem with adapter.answerLabels, and builds a map of HTML strings keyed
 * by "content" and by option id. On the UI thread it binds that map: it sets the title and shows
 * only the A to D option rows that have text. For question type 3 it colours the split answers,
 * and for types 1 and 21 it highlights the chosen letter and colours the student's answer. Finally
 * the result icon follows the is_right flag.
 */
package com.ixsalin.activity.evaluation;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.model.Option;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.StudentAnswer;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.HtmlTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AnswerRenderTask extends AsyncTask {
	/**
	 * Supplies the blank labels, the image loader, the context and resetOptionColors used while
	 * building and binding.
	 */
	final QuestionAdapter adapter;

	AnswerRenderTask(QuestionAdapter adapter) {
		this.adapter = adapter;
	}

	private PaperQuestionDetail question;
	private QuestionDetail questionDetail;
	private StudentAnswer studentAnswer;
	private int questionIndex;
	private HtmlTextView contentView;
	private HtmlTextView optionAView;
	private HtmlTextView optionBView;
	private HtmlTextView optionCView;
	private HtmlTextView optionDView;
	private LinearLayout answerContainer;
	private LinearLayout resultContainer;
	private RelativeLayout optionAContainer;
	private RelativeLayout optionBContainer;
	private RelativeLayout optionCContainer;
	private RelativeLayout optionDContainer;
	private TextView optionALabel;
	private TextView optionBLabel;
	private TextView optionCLabel;
	private TextView optionDLabel;
	private TextView studentAnswerView;
	private HtmlTextView answerTextView;
	private TextView resultIcon;
	private TextView titleView;
	
	EvaluationViewHolder viewHolder;

	/**
	 * Runs on the worker thread. p must follow the 19-slot order built in
	 * QuestionAdapter.loadAnswerAsync: the item first, then the views, the Integer position at 12,
	 * the holder at 17 and the title at 18. Each slot is cast to a fixed type.
	 */
	protected HashMap<String, String> buildQuestionData(Object... p) {
		question = (PaperQuestionDetail) p[0];
		questionDetail = question.getQuestionDetail();
		studentAnswer = question.getStudentAnswer();
		contentView = (HtmlTextView) p[1];
		optionAView = (HtmlTextView) p[2];
		optionBView = (HtmlTextView) p[3];
		optionCView = (HtmlTextView) p[4];
		optionDView = (HtmlTextView) p[5];
		answerContainer = (LinearLayout) p[6];
		resultContainer = (LinearLayout) p[7];
		optionAContainer = (RelativeLayout) p[8];
		optionBContainer = (RelativeLayout) p[9];
		optionCContainer = (RelativeLayout) p[10];
		optionDContainer = (RelativeLayout) p[11];
		questionIndex = (Integer) p[12];
		optionALabel = (TextView) p[13];
		optionBLabel = (TextView) p[14];
		optionCLabel = (TextView) p[15];
		optionDLabel = (TextView) p[16];
		viewHolder = (EvaluationViewHolder)p[17];
		titleView=(TextView)p[18];
		
		// These three views come from the holder rather than from p.
		studentAnswerView = viewHolder.studentAnswerView;
		answerTextView = viewHolder.answerTextView;
		resultIcon = viewHolder.resultIcon;
		
		HashMap<String, String> questionMap = new HashMap<String, String>();
		// The lookbehind and lookahead keep the tags out of the match, and the lazy .*? stops at
		// the first </u>, so each underline body is matched separately.
		Pattern p1 = Pattern.compile("(?<=<u>).*?(?=</u>)");
		String content = questionDetail.getContent();
		
		// The matcher scans the original stem, so reassigning content below does not disturb its
		// positions.
		Matcher m1 = p1.matcher(content);
		
		// 将<u>中以注释开头的内容依次替换为序号
		while (m1.find()) {
			String str = m1.group();
			// Only underline bodies starting with an HTML comment count as blanks; other
			// underlined text stays as is and does not advance commentIndex.
			if (str != null && str.startsWith("<!--")) {
				// The matched text is matched literally, and only its first occurrence
				// in the current content is replaced. Example: with two blanks like
				// "<u><!--x--></u>", the first becomes answerLabels[0] and the second
				// answerLabels[1], each padded with two non-breaking spaces on both sides.
				content = content.replaceFirst(Pattern.quote(m1.group()), "&nbsp;&nbsp;"
						+ adapter.answerLabels[commentIndex] + "&nbsp;&nbsp;");
				commentIndex++;
			}
		}
		questionMap.put("content",
				CommonUtils.makeContentInfo(content));
		
		ArrayList<Option> options = questionDetail
				.getOptions();
		// With no options the map holds only content, so bindQuestion hides all four option rows.
		if (options != null && options.size() > 0) {

			for (Option option : options) {
				// Entries are keyed by option id; bindQuestion reads only A to D, and a repeated
				// id keeps the last option.
				questionMap
						.put(option.getId(), CommonUtils.makeOption(option));
			}
		}

		return questionMap;
	}

	/**
	 * Numbers the blanks of one stem; QuestionAdapter creates a new task for every bind, so it
	 * starts at zero for each question.
	 */
	int commentIndex = 0;

	protected void bindQuestion(HashMap<String, String> questionMap) {

		// questionIndex is zero-based, so position 0 shows 第1题.
		titleView.setText("第"+(questionIndex+1)+"题");
		
		try {
			try {
				// A missing content entry throws NullPointerException here, which the inner catch
				// turns into blank text.
				String content = questionMap.get("content").toString();
				contentView.setText(content, adapter.imageLoader);
				optionAView.setText(questionMap.get("A"),
						adapter.imageLoader);
				optionBView.setText(questionMap.get("B"),
						adapter.imageLoader);
				optionCView.setText(questionMap.get("C"),
						adapter.imageLoader);
				optionDView.setText(questionMap.get("D"),
						adapter.imageLoader);

				// An option row is shown only when the map has a non-null entry for its letter.
				if (questionMap.get("A") != null) {
					optionAContainer.setVisibility(View.VISIBLE);
				} else {
					optionAContainer.setVisibility(View.GONE);
				}
				if (questionMap.get("B") != null) {
					optionBContainer.setVisibility(View.VISIBLE);
				} else {
					optionBContainer.setVisibility(View.GONE);
				}
				if (questionMap.get("C") != null) {
					optionCContainer.setVisibility(View.VISIBLE);
				} else {
					optionCContainer.setVisibility(View.GONE);
				}
				if (questionMap.get("D") != null) {
					optionDContainer.setVisibility(View.VISIBLE);
				} else {
					optionDContainer.setVisibility(View.GONE);
				}

				int type = questionDetail.getQuestionType().getId();
				// Type 3 hides the result row and hands both split answers and the two answer
				// views to CommonUtils.textViewSetColor; only the first element of the
				// correct-answer array is used.
				if (type == 3) {
					resultContainer.setVisibility(View.GONE);
					String answer = questionDetail.getAnswer()[0];
					String[] stuAnswer = new String[] {};
					String[] ans = new String[] {};;
					if (studentAnswer != null && studentAnswer.getAnswer()!=null) {
						String value = studentAnswer.getAnswer();
						// A positive limit keeps trailing empty parts: "a<br/>b<br/>" (12 chars)
						// gives ["a", "b", ""].
						stuAnswer = value.split("<br/>", value.length());
					}
					if (answer != null) {
						ans = answer.split("<br/>", answer.length());
					}

					CommonUtils.textViewSetColor(adapter.context, stuAnswer, ans,
									studentAnswerView, answerTextView, 9,
									adapter.imageLoader);
				} else if (type == 1 || type == 21) {

					// Types 1 and 21 hide the answer row, show the result row and display all
					// correct-answer parts joined without separators.
					answerContainer.setVisibility(View.GONE);
					resultContainer.setVisibility(View.VISIBLE);
					String[] answer = questionDetail.getAnswer();
					StringBuffer stringBuffer = new StringBuffer();
					// For example, a correct answer of ["A", "C"] is joined into "AC".
					for (int i = 0; i < answer.length; i++) {
						stringBuffer.append(answer[i]);
					}
					answerTextView.setText(stringBuffer.toString(),
							adapter.imageLoader);
					if (studentAnswer != null) {
						if (studentAnswer.getAnswer() != null) {
							studentAnswerView.setText(studentAnswer
									.getAnswer());
						}
						if (studentAnswer.getAnswer() != null
								&& !"".equals(studentAnswer.getAnswer())) {
							String value = studentAnswer.getAnswer();
							// The holder may be recycled from another question, so all four
							// letters are reset before one is highlighted.
							adapter.resetOptionColors(viewHolder);
							// Only an exact single letter A to D is highlighted; a value such as
							// AB leaves every label reset.
							if ("A".equals(value)) {
								optionALabel
										.setBackgroundResource(R.drawable.sign_select);
								optionALabel
										.setTextColor(adapter.context.getResources()
												.getColor(
														R.color.text_white_color));
							} else if ("B".equals(value)) {
								optionBLabel
										.setBackgroundResource(R.drawable.sign_select);
								optionBLabel
										.setTextColor(adapter.context.getResources()
												.getColor(
														R.color.text_white_color));
							} else if ("C".equals(value)) {
								optionCLabel
										.setBackgroundResource(R.drawable.sign_select);
								optionCLabel
										.setTextColor(adapter.context.getResources()
												.getColor(
														R.color.text_white_color));
							} else if ("D".equals(value)) {
								optionDLabel
										.setBackgroundResource(R.drawable.sign_select);
								optionDLabel
										.setTextColor(adapter.context.getResources()
												.getColor(
														R.color.text_white_color));
							}
						}
						// The joined correct answer is compared with the student's string. With
						// correct A and student B the text turns red; with A and A it uses
						// number_color. A null student answer also shows red.
						if (!stringBuffer.toString()
								.equals(studentAnswer.getAnswer())) {
							studentAnswerView.setTextColor(adapter.context
									.getResources().getColor(R.color.red));
						} else {
							studentAnswerView.setTextColor(adapter.context
									.getResources().getColor(R.color.number_color));
						}
					}
				}
				if (studentAnswer != null) {
					// An is_right of 2 shows the no_right icon and any other value shows right;
					// with no student answer the icon is left untouched.
					if (studentAnswer.getIs_right() == 2) {
						resultIcon.setBackgroundResource(R.drawable.no_right);
					} else {
						resultIcon.setBackgroundResource(R.drawable.right);
					}
				}

			} catch (NullPointerException e) {
				// Clears the five HTML views; other views keep whatever was set before the
				// exception.
				contentView.setText("");
				optionAView.setText("");
				optionBView.setText("");
				optionCView.setText("");
				optionDView.setText("");
			}

		} catch (Exception e) {
			// Any other exception, such as an empty correct-answer array for type 3, is only
			// logged, leaving the views as bound so far.
			e.printStackTrace();
		}

		super.onPostExecute(questionMap);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return buildQuestionData(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread with the map returned by doInBackground.
		bindQuestion((HashMap<String, String>) result);
	}
}
