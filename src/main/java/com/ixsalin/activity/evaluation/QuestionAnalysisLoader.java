/*
 * Fills one analysis page for a question off the main thread. doInBackground looks up the page's
 * views and turns the question text, options, analysis, answer and knowledge points into Spanned
 * HTML keyed by name. onPostExecute then writes these into the views, hides option rows that have
 * no text and highlights the option letter the student chose. The execute arguments must be the
 * PaperQuestionDetail followed by the page view.
 */
package com.ixsalin.activity.evaluation;

import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.model.Classification;
import com.ixsalin.model.Option;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.StudentAnswer;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

class QuestionAnalysisLoader extends AsyncTask<Object,Object,Object> {

	final  QuestionAnalysisActivity activity;
	QuestionAnalysisLoader (QuestionAnalysisActivity activity) {
		this.activity = activity;
	}

	/**
	 * These fields are set in loadContent on the worker thread and read in showContent on the main
	 * thread; AsyncTask makes those writes visible to onPostExecute.
	 */
	private View view;
	private TextView contentText,analysisText,answerText;
	private TextView optionALabel,optionBLabel,optionCLabel,optionDLabel;
	private TextView optionAText,optionBText,optionCText,optionDText;
	private RelativeLayout optionARow,optionBRow,optionCRow,optionDRow;
	private TextView knowledgeText;
	private StudentAnswer studentAnswer;


	/**
	 * Each Html.fromHtml call passes activity.imageHelper as the image getter, which Html calls
	 * while parsing, so loading embedded pictures happens on this background thread.
	 */
	protected HashMap<String, Spanned> loadContent(Object... params) {

		PaperQuestionDetail details=(PaperQuestionDetail) params[0];
		QuestionDetail detail = details.getQuestionDetail();
		studentAnswer=details.getStudentAnswer();

		view= (View) params[1];

		this.contentText = ViewFinder.find(view, R.id.content);
		this.optionALabel = ViewFinder.find(view, R.id.optionA_label);
		this.optionBLabel = ViewFinder.find(view, R.id.optionB_label);
		this.optionCLabel = ViewFinder.find(view, R.id.optionC_label);
		this.optionDLabel = ViewFinder.find(view, R.id.optionD_label);
		this.optionAText = ViewFinder.find(view, R.id.optionA_text);
		this.optionBText = ViewFinder.find(view, R.id.optionB_text);
		this.optionCText = ViewFinder.find(view, R.id.optionC_text);
		this.optionDText = ViewFinder.find(view, R.id.optionD_text);
		this.optionARow = ViewFinder.find(view, R.id.optionA_row);
		this.optionBRow = ViewFinder.find(view, R.id.optionB_row);
		this.optionCRow = ViewFinder.find(view, R.id.optionC_row);
		this.optionDRow = ViewFinder.find(view, R.id.optionD_row);

		this.analysisText = ViewFinder.find(view, R.id.detail);
		this.answerText = ViewFinder.find(view, R.id.answer);
		this.knowledgeText = ViewFinder.find(view, R.id.knowledge);

		HashMap<String, Spanned> contents = new HashMap<String, Spanned>();
		//显示题干
		String questionContent=CommonUtils.makeContentNoIndex(detail,false);
		Spanned fromHtml = Html.fromHtml(questionContent, activity.imageHelper, null);
		contents.put("content",fromHtml);
		// Options are keyed by their id, but showContent only looks up "A" to "D", so options with
		// any other id are converted and never shown.
		ArrayList<Option> options =  detail.getOptions();
		if(options!=null&&options.size()>0) {
			for(Option op:options) {
				fromHtml = Html.fromHtml(CommonUtils.makeOption(op), activity.imageHelper, null);
				contents.put(op.getId(), fromHtml);
			}
		}

		//显示解析
		String aya="".equals(detail.getAnalyze())?activity.title:detail.getAnalyze();
		fromHtml = Html.fromHtml(CommonUtils.makeContent(aya), activity.imageHelper, null);
		Spanned aspanned = fromHtml;
		// 显示答案
		String answercontent = CommonUtils.makeAnswerContent(detail, 0);
		if("".equals(answercontent))
			answercontent=activity.title;

		fromHtml = Html.fromHtml(answercontent, activity.imageHelper, null);
		// Despite its name this holds the answer text and is stored under "answer", while aspanned
		// goes under "analysis".
		Spanned analysisSpanne = fromHtml;

		contents.put("analysis", aspanned);
		contents.put("answer", analysisSpanne);
		// 考点
		String knowledge="";
		ArrayList<Classification> knowledges = detail.getIaskuKnowledge();
		if(knowledges!=null&&knowledges.size()>0){
			for(Classification classification :knowledges){
				// Each name is followed by a space, so "Algebra" and "Geometry" give "Algebra
				// Geometry ". With no knowledge points the result is an empty Spanned.
				knowledge+=classification.getText()+" ";
			}
		}

		Spanned sknowledge = Html.fromHtml(knowledge);

		contents.put("knowledge", sknowledge);
		return contents;
	}

	protected void showContent(HashMap<String, Spanned> result) {
		try{
			try {
				contentText.setText(result.get("content"));
				optionAText.setText(result.get("A"));
				optionBText.setText(result.get("B"));
				optionCText.setText(result.get("C"));
				optionDText.setText(result.get("D"));

				knowledgeText.setText(result.get("knowledge"));

				// A missing option key means the question has fewer options, so that row is taken
				// out of the layout with GONE rather than left blank.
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

				analysisText.setText(result.get("analysis"));
				answerText.setText(result.get("answer"));
				// an unanswered question has no student answer
				String tem=studentAnswer!=null?studentAnswer.getAnswer():null;
				// Only the student's letter is restyled; no student answer, or a letter outside A
				// to D, leaves every label as it is.
				if("A".equals(tem)){
					this.optionALabel.setBackgroundResource(R.drawable.option_selected_shape);
					this.optionALabel.setTextColor(activity.getResources().getColor(R.color.selectedTextColor));
				}
				else if("B".equals(tem)){
					this.optionBLabel.setBackgroundResource(R.drawable.option_selected_shape);
					this.optionBLabel.setTextColor(activity.getResources().getColor(R.color.selectedTextColor));
				}
				else if("C".equals(tem)){
					this.optionCLabel.setBackgroundResource(R.drawable.option_selected_shape);
					this.optionCLabel.setTextColor(activity.getResources().getColor(R.color.selectedTextColor));
				}
				else if("D".equals(tem)){
					this.optionDLabel.setBackgroundResource(R.drawable.option_selected_shape);
					this.optionDLabel.setTextColor(activity.getResources().getColor(R.color.selectedTextColor));
				}

			}catch (NullPointerException e){
				// Any null view or value stops the rest of the binding, and the page's texts are
				// blanked instead.
				this.contentText.setText("");
				this.optionAText.setText("");
				this.optionBText.setText("");
				this.optionCText.setText("");
				this.optionDText.setText("");
				this.knowledgeText.setText("");
				this.analysisText.setText("");
				this.answerText.setText("");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Runs on a worker thread; the HashMap of Spanned values it returns is cast back in
		// onPostExecute.
		return loadContent(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showContent((HashMap<String, Spanned>) result);
	}

}
