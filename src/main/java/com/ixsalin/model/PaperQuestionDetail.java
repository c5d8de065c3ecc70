/*
 * Joins one question of a paper: its paper-question link, the full question content and the
 * student's answer, each set separately and possibly null.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class PaperQuestionDetail implements Serializable {
	
	private PaperQuestion paperQuestion;
	
	
	private QuestionDetail questionDetail;
	
	private StudentAnswer studentAnswer;

	
	
	public PaperQuestion getPaperQuestion() {
		return paperQuestion;
	}

	public QuestionDetail getQuestionDetail() {
		return questionDetail;
	}

	public StudentAnswer getStudentAnswer() {
		return studentAnswer;
	}

	public void setPaperQuestion(PaperQuestion paperQuestion) {
		this.paperQuestion = paperQuestion;
	}

	public void setQuestionDetail(QuestionDetail questionDetail) {
		this.questionDetail = questionDetail;
	}

	public void setStudentAnswer(StudentAnswer studentAnswer) {
		this.studentAnswer = studentAnswer;
	}

	/**
	 * Only questionDetail is printed; paperQuestion and studentAnswer are left out, so log output
	 * shows the question alone.
	 */
	@Override
	public String toString() {
		return "PaperQuestionDetail{" +
				", questionDetail=" + questionDetail +
				'}';
	}
}
