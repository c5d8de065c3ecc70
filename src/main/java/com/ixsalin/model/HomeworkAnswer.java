/*
 * Collects what is shown for one student's answers to a homework. It holds the homework and the
 * student's record of it, the student, the paper's questions, the student's answers, the student's
 * and the teacher's corrections, and the student's amendments. Every member is an independent
 * reference set on its own; nothing in the class ties them to the same homework or the same
 * student.
 */
package com.ixsalin.model;

import java.io.Serializable;

// 学生的答题情况详情
public class HomeworkAnswer implements Serializable {

	/**
	 * Named studentHomework but typed ExerciseRecord; its accessors keep the studentHomework name.
	 */
	private ExerciseRecord studentHomework;
	private Homework homework;
	private Student student;
	private UserAnswerDetail2 userAnswerDetail;
	private StudentCorrectDetail studentCorrectDetail;
	private TeacherCorrectDetail teacherCorrectDetail;
	private UserAmendDetail userAmendDetail;
	private PaperQuestionDetail paperQuestionDetail;

	public Homework getHomework() {
		return homework;
	}

	public PaperQuestionDetail getPaperQuestionDetail() {
		return paperQuestionDetail;
	}


	public Student getStudent() {
		return student;
	}

	public StudentCorrectDetail getStudentCorrectDetail() {
		return studentCorrectDetail;
	}

	public ExerciseRecord getStudentHomework() {
		return studentHomework;
	}

	public TeacherCorrectDetail getTeacherCorrectDetail() {
		return teacherCorrectDetail;
	}

	public UserAmendDetail getUserAmendDetail() {
		return userAmendDetail;
	}

	public UserAnswerDetail2 getUserAnswerDetail() {
		return userAnswerDetail;
	}

	public void setHomework(Homework homework) {
		this.homework = homework;
	}

	public void setPaperQuestionDetail(PaperQuestionDetail paperQuestionDetail) {
		this.paperQuestionDetail = paperQuestionDetail;
	}


	public void setStudent(Student student) {
		this.student = student;
	}

	public void setStudentCorrectDetail(StudentCorrectDetail studentCorrectDetail) {
		this.studentCorrectDetail = studentCorrectDetail;
	}

	public void setStudentHomework(ExerciseRecord studentHomework) {
		this.studentHomework = studentHomework;
	}

	public void setTeacherCorrectDetail(TeacherCorrectDetail teacherCorrectDetail) {
		this.teacherCorrectDetail = teacherCorrectDetail;
	}

	public void setUserAmendDetail(UserAmendDetail userAmendDetail) {
		this.userAmendDetail = userAmendDetail;
	}

	public void setUserAnswerDetail(UserAnswerDetail2 userAnswerDetail) {
		this.userAnswerDetail = userAnswerDetail;
	}

	@Override
	public String toString() {
		// Prints only the question detail and the answer detail; the other six members are left
		// out of the output.
		return "HomeworkAnswer{" +
				"paperQuestionDetail=" + paperQuestionDetail +
				", userAnswerDetail=" + userAnswerDetail +
				'}';
	}
}
