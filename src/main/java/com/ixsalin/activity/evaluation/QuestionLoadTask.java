/*
 * Prepares one question on a worker thread, then shows it. The background step marks each
 * underlined blank in the question text with the next option label and turns each option into
 * plain text keyed by option id. The display step fills the views and builds answer inputs (type
 * 3) or highlights the chosen option (type 1). It then sets the previous and next buttons. The
 * background step writes answerCount on the activity, which the display step reads.
 */
package com.ixsalin.activity.evaluation;

import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.model.Option;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.StudentAnswer;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.AnswerInputView;
import com.ixsalin.widget.HtmlTextView;
import com.ixsalin.widget.QuestionOperatorCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class QuestionLoadTask extends AsyncTask<Object, Void, HashMap<String, String>> {

	final EvaluationActivity activity;
	/**
	 * These fields are filled from params in buildQuestionMap and read later in showQuestion, so
	 * one task serves one question.
	 */
	private PaperQuestionDetail paperQuestion;
	private QuestionDetail questionDetail;
	private StudentAnswer studentAnswer;
	private HtmlTextView contentView;
	private TextView optionAView;
	private TextView optionBView;
	private TextView optionCView;
	private TextView optionDView;
	private LinearLayout optionsLayout;
	private QuestionOperatorCell operatorCell;

	QuestionLoadTask(EvaluationActivity activity) {
		this.activity = activity;
	}

	/**
	 * params must be, in order: the PaperQuestionDetail, the content HtmlTextView, the A, B, C and
	 * D option TextViews, the options LinearLayout and the QuestionOperatorCell. Any other type
	 * throws ClassCastException.
	 */
	protected HashMap<String, String> buildQuestionMap(Object... params) {
		paperQuestion = (PaperQuestionDetail) params[0];
		questionDetail = paperQuestion.getQuestionDetail();
		studentAnswer = paperQuestion.getStudentAnswer();
		contentView = (HtmlTextView) params[1];
		optionAView = (TextView) params[2];
		optionBView = (TextView) params[3];
		optionCView = (TextView) params[4];
		optionDView = (TextView) params[5];
		optionsLayout = (LinearLayout) params[6];
		operatorCell = (QuestionOperatorCell) params[7];

		HashMap<String, String> map = new HashMap<String, String>();
		// The lookbehind and lookahead capture only the text between <u> and </u>, and non-greedy
		// matching keeps neighbouring blanks separate.
		Pattern pattern = Pattern.compile("(?<=<u>).*?(?=</u>)");
		String content = questionDetail.getContent();
		Matcher matcher = pattern.matcher(content);
		activity.answerCount = 0;
		while (matcher.find()) {
			String r = matcher.group();
			// Each blank is replaced once, in order, by the next label padded with two spaces. For
			// a<u>x</u>b<u>y</u>, optionLabels[0] fills the first blank, optionLabels[1] the
			// second, and answerCount ends at 2. Quoting keeps regex characters literal.
			content = content.replaceFirst(Pattern.quote("<u>" + r + "</u>"),
					Matcher.quoteReplacement("<u>&nbsp;&nbsp;"
							+ activity.optionLabels[activity.answerCount]
							+ "&nbsp;&nbsp;</u>"));
			activity.answerCount++;
		}
		map.put("content", CommonUtils.makeContentInfo(content));

		ArrayList<Option> options = questionDetail.getOptions();
		if (null != options && options.size() > 0) {
			for (Option option : options) {
				String optionContent = CommonUtils.makeOption(option);
				// Rendering through the activity's image getter and then calling toString keeps
				// only the text and drops styling.
				Spanned spanned = Html.fromHtml(optionContent,
						activity.imageHelper, null);
				// Keys are option ids, which showQuestion looks up as A, B, C and D.
				map.put(option.getId(), spanned.toString());
			}
		}

		return map;
	}

	@SuppressWarnings("deprecation")
	protected void showQuestion(HashMap<String, String> params) {

		try {
			try {
				String content = params.get("content").toString();
				contentView.setText(content, activity.imageHelper);
				optionAView.setText(params.get("A"));
				optionBView.setText(params.get("B"));
				optionCView.setText(params.get("C"));
				optionDView.setText(params.get("D"));
				// A missing id hides its box. Ids A and B toggle optionBox1 and optionBox2, and
				// ids C and D toggle headerLeft and headerRight.
				if (null != params.get("A")) {
					activity.optionBox1.setVisibility(View.VISIBLE);
				} else {
					activity.optionBox1.setVisibility(View.GONE);
				}
				if (null != params.get("B")) {
					activity.optionBox2.setVisibility(View.VISIBLE);
				} else {
					activity.optionBox2.setVisibility(View.GONE);
				}
				if (null != params.get("C")) {
					activity.headerLeft.setVisibility(View.VISIBLE);
				} else {
					activity.headerLeft.setVisibility(View.GONE);
				}
				if (null != params.get("D")) {
					activity.headerRight.setVisibility(View.VISIBLE);
				} else {
					activity.headerRight.setVisibility(View.GONE);
				}

				int questionTypeId = questionDetail.getQuestionType().getId();
				String answer = "";
				if (studentAnswer != null) {
					answer = studentAnswer.getAnswer() == null ? "" : studentAnswer
							.getAnswer();
				}
				
				activity.answerText = answer;

				// Type 3 makes one AnswerInputView per two blanks, numbered 1, 3, 5 and so on.
				// With 5 blanks, the view at i = 4 gets its right side disabled because 5 - 4 = 1
				// and 5 % 4 = 1.
				if (questionTypeId == 3) {
					optionsLayout.setVisibility(View.VISIBLE);
					optionsLayout.removeAllViews();
					activity.answerViews.clear(); // 清空原来的view,再重新添加
					int no = 1;
					int indexNum = 0;
					for (int i = 0; i < activity.answerCount; i = i + 2) {
						AnswerInputView view = new AnswerInputView(activity);
						view.init(no);
						activity.optionsLayoutBottom.addView(view);
						no += 2;
						if (i != 0 && activity.answerCount - i == 1
								&& activity.answerCount % i == 1) {
							view.disableRightView();
						} else if (activity.answerCount == 1) {
							view.disableRightView();
						}
						activity.answerViews.add(view);
					}

					if (answer.length() > 0) {
						// Saved entries are joined by <br/>, one per blank. The limit of -1 keeps
						// trailing empty entries, so two-sided views take two entries and
						// single-sided views take one.
						String[] answers = answer.split("<br/>", -1);
						int answerIndex = 0;
						for (int i = 0; i < activity.answerCount; i = i + 2) {
							AnswerInputView view = activity.answerViews
									.get(indexNum++);
							if (i != 0 && activity.answerCount - i == 1
									&& activity.answerCount % i == 1) {
								view.setAnswer(answers[answerIndex++]);
							} else if (activity.answerCount == 1) {
								view.setAnswer(answers[answerIndex++]);
							} else {
								String left = answers[answerIndex++];
								String right = answers[answerIndex++];
								view.setAllAnswer(left, right);
							}
						}
					}
				} else if (questionTypeId == 1) {
					activity.optionsLayoutBottom.setVisibility(View.GONE);
					if (answer.length() > 0) {
						activity.resetOptionStyles();
						if (answer.equals("A")) {
							activity.option1
									.setBackgroundResource(R.drawable.button_green_style1);
							activity.option1.setTextColor(activity
									.getResources().getColor(R.color.white));
						} else if (answer.equals("B")) {
							activity.option2
									.setBackgroundResource(R.drawable.button_green_style1);
							activity.option2.setTextColor(activity
									.getResources().getColor(R.color.white));
						} else if (answer.equals("C")) {
							activity.option3
									.setBackgroundResource(R.drawable.button_green_style1);
							activity.option3.setTextColor(activity
									.getResources().getColor(R.color.white));
						} else if (answer.equals("D")) {
							activity.option4
									.setBackgroundResource(R.drawable.button_green_style1);
							activity.option4.setTextColor(activity
									.getResources().getColor(R.color.white));
						}
					}
				}

				// Traced through the branches, Previous is disabled only at index 0, and Next is
				// enabled exactly when an answer exists, at any position.
				operatorCell.setEnablePrevBtn(true);
				operatorCell.setEnableNextBtn(true);

				if (activity.currentIndex == 0) {
					operatorCell.setEnablePrevBtn(false);
					if (answer.length() > 0) {
						operatorCell.setEnableNextBtn(true);
					} else {
						operatorCell.setEnableNextBtn(false);
					}
				} else if (activity.currentIndex == activity.paperQuestions
						.size() - 1) {
					operatorCell.setEnablePrevBtn(true);
					if (answer.length() == 0) {
						operatorCell.setEnableNextBtn(false);
					}
				} else {
					if (answer.length() > 0) {
						operatorCell.setEnableNextBtn(true);
					} else {
						operatorCell.setEnableNextBtn(false);
					}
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

		// This calls AsyncTask's own onPostExecute rather than the override, so showQuestion is
		// not run again.
		super.onPostExecute(params);
	}

	@Override
	protected HashMap<String, String> doInBackground(Object... params) {
		return buildQuestionMap(params);
	}

	@Override
	protected void onPostExecute(HashMap<String, String> result) {
		showQuestion(result);
	}

}
