/*
 * Groups a Student, a StudentCorrect record, a list of Attachment objects and an isRight value of
 * type Category; each is set on its own and may be null.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StudentCorrectDetail implements Serializable {
	private Student student;

	private ArrayList<Attachment> attachs;

	/**
	 * Typed as Category rather than boolean, the same type UserAnswerDetail uses for its isRight
	 * field.
	 */
	private Category isRight;

	private StudentCorrect studentCorrect;

	public ArrayList<Attachment> getAttachs() {
		return attachs;
	}

	public Category getIsRight() {
		return isRight;
	}

	public Student getStudent() {
		return student;
	}

	public StudentCorrect getStudentCorrect() {
		return studentCorrect;
	}


	public void setAttachs(ArrayList<Attachment> attachs) {
		this.attachs = attachs;
	}

	public void setIsRight(Category isRight) {
		this.isRight = isRight;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public void setStudentCorrect(StudentCorrect studentCorrect) {
		this.studentCorrect = studentCorrect;
	}

}
