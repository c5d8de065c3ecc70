/*
 * Combines a homework with the student's record of it, the teacher, and the homework's subject,
 * grade and difficulty, so all of them can be read from one object. No toString is defined, so
 * printing shows Object's default form.
 */
package com.ixsalin.model;

import java.io.Serializable;

// 作业详情
public class HomeworkDetail implements Serializable {

	private ExerciseRecord studentHomework;
	private Homework homework;
	private IaskuTeacher iaskuTeacher;

	private Subject2 subject;// 科目
	private Grade grade;// 年级
	/**
	 * Holds a Difficulty whose id is a float, unlike the int id of Grade.
	 */
	private Difficulty difficulty;

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public Grade getGrade() {
		return grade;
	}

	public Homework getHomework() {
		return homework;
	}


	public IaskuTeacher getIaskuTeacher() {
		return iaskuTeacher;
	}

	public ExerciseRecord getStudentHomework() {
		return studentHomework;
	}

	public Subject2 getSubject() {
		return subject;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public void setHomework(Homework homework) {
		this.homework = homework;
	}


	public void setIaskuTeacher(IaskuTeacher iaskuTeacher) {
		this.iaskuTeacher = iaskuTeacher;
	}

	public void setStudentHomework(ExerciseRecord studentHomework) {
		this.studentHomework = studentHomework;
	}

	public void setSubject(Subject2 subject) {
		this.subject = subject;
	}
	
}
