/*
 * Groups a UserAnswer with its Attachment list and an isRight value of type Category, mirroring
 * StudentCorrectDetail without the Student and correction records.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class UserAnswerDetail implements Serializable {
	
	/**
	 * Stored by reference, so changes made to the list after setAttachs show through getAttachs.
	 */
	private ArrayList<Attachment> attachs;
	
	private Category isRight;
	
	private UserAnswer userAnswer;

	public ArrayList<Attachment> getAttachs() {
		return attachs;
	}

	public Category getIsRight() {
		return isRight;
	}

	public UserAnswer getUserAnswer() {
		return userAnswer;
	}

	public void setAttachs(ArrayList<Attachment> attachs) {
		this.attachs = attachs;
	}

	public void setIsRight(Category isRight) {
		this.isRight = isRight;
	}

	public void setUserAnswer(UserAnswer userAnswer) {
		this.userAnswer = userAnswer;
	}
	
	

}
