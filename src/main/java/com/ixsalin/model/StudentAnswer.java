/*
 * Records one answer by a member to a question in a paper: member_id, paper_id and question_id as
 * strings, the answer text, a score, an is_right value and answer_time, plus its own int id.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class StudentAnswer implements Serializable {
	
	private int id;
	private String member_id;
	private String paper_id;
	private String question_id;
	private int score;
	private String answer;
	/**
	 * Set to 0 explicitly, the same as the int default, so a new answer reads as is_right 0 until
	 * set.
	 */
	private int is_right = 0;
	private int answer_time;
	/**
	 * The answer is a single String, unlike QuestionDetail's answer, which is a String array.
	 */
	public String getAnswer() {
		return answer;
	}
	public int getAnswer_time() {
		return answer_time;
	}
	public int getId() {
		return id;
	}
	public int getIs_right() {
		return is_right;
	}
	public String getMember_id() {
		return member_id;
	}
	public String getPaper_id() {
		return paper_id;
	}
	public String getQuestion_id() {
		return question_id;
	}
	public int getScore() {
		return score;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public void setAnswer_time(int answer_time) {
		this.answer_time = answer_time;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs_right(int is_right) {
		this.is_right = is_right;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}
	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}
	public void setScore(int score) {
		this.score = score;
	}
	@Override
	public String toString() {
		return "StudentAnswer{" +
				"id=" + id +
				", member_id='" + member_id + '\'' +
				", paper_id='" + paper_id + '\'' +
				", question_id='" + question_id + '\'' +
				", score=" + score +
				", answer='" + answer + '\'' +
				", is_right=" + is_right +
				", answer_time=" + answer_time +
				'}';
	}
}
