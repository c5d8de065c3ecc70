/*
 * Holds one correction entry: the username of the student and of the corrector, a score, text, an
 * attachment string and an integer correct_time. It defines no toString.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class StudentCorrect implements Serializable {
	/**
	 * A single String here, while StudentCorrectDetail carries a list of Attachment objects beside
	 * this record.
	 */
	private String attachment;
	private int correct_time;
	private String correct_username;
	private int score;
	private String text;
	private String username;

	public String getAttachment() {
		return attachment;
	}

	public int getCorrect_time() {
		return correct_time;
	}

	public String getCorrect_username() {
		return correct_username;
	}

	public int getScore() {
		return score;
	}

	public String getText() {
		return text;
	}

	public String getUsername() {
		return username;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public void setCorrect_time(int correct_time) {
		this.correct_time = correct_time;
	}

	public void setCorrect_username(String correct_username) {
		this.correct_username = correct_username;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
