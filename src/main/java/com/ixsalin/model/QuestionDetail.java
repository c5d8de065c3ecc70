/*
 * Holds a full question: id, content text, answer array, option list, subject, grade, question
 * type, video, difficulty, knowledge classifications, analyze text and bank. Getters return the
 * stored array and lists directly and setters keep the reference passed in, so a caller that
 * modifies them changes this object.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class QuestionDetail implements Serializable {
	private String id;
	private String content;
	/**
	 * An array, so one question can hold several answer strings; toString prints them with
	 * Arrays.toString, giving output such as [A, C].
	 */
	private String[] answer;
	private ArrayList<Option> options;
	private Subject2 subject;
	private Grade grade;
	private QuestionType questionType;
	private VideoDetail videoDetail;

	public String getAnalyze() {
		return analyze;
	}

	public String[] getAnswer() {
		return answer;
	}

	public Bank getBank() {
		return bank;
	}

	public String getContent() {
		return content;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public Grade getGrade() {
		return grade;
	}

	public ArrayList<Classification> getIaskuKnowledge() {
		return iaskuKnowledge;
	}

	public String getId() {
		return id;
	}

	public ArrayList<Option> getOptions() {
		return options;
	}

	public QuestionType getQuestionType() {
		return questionType;
	}

	public Subject2 getSubject() {
		return subject;
	}

	public VideoDetail getVideoDetail() {
		return videoDetail;
	}

	public void setAnalyze(String analyze) {
		this.analyze = analyze;
	}

	public void setAnswer(String[] answer) {
		this.answer = answer;
	}

	public void setBank(Bank bank) {
		this.bank = bank;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public void setIaskuKnowledge(ArrayList<Classification> iaskuKnowledge) {
		this.iaskuKnowledge = iaskuKnowledge;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOptions(ArrayList<Option> options) {
		this.options = options;
	}

	public void setQuestionType(QuestionType questionType) {
		this.questionType = questionType;
	}

	public void setSubject(Subject2 subject) {
		this.subject = subject;
	}

	public void setVideoDetail(VideoDetail videoDetail) {
		this.videoDetail = videoDetail;
	}

	/**
	 * Prints only id and answer, leaving content, options and every nested record out of the log.
	 */
	@Override
	public String toString() {
		return "QuestionDetail{" +
				"id=" + id +
				", answer=" + Arrays.toString(answer) +
				'}';
	}

	/**
	 * These four fields sit after toString but are ordinary instance fields, null until set like
	 * the rest.
	 */
	private Difficulty difficulty;

	private ArrayList<Classification> iaskuKnowledge;

	private String analyze;

	private Bank bank;
}
