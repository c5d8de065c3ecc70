/*
 * Holds one homework and the student's record of it, together with a list of HomeworkAnswer
 * entries. The list accessors store and return the same reference, and the list stays null rather
 * than empty until setListArray is called.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

// 获取作业列表的对象
public class HomeworkList implements Serializable {

	private Homework homework;
	private ExerciseRecord studentHomework;
	private ArrayList<HomeworkAnswer> listArray;
	
	public Homework getHomework() {
		return homework;
	}
	public ArrayList<HomeworkAnswer> getListArray() {
		return listArray;
	}
	public ExerciseRecord getStudentHomework() {
		return studentHomework;
	}
	public void setHomework(Homework homework) {
		this.homework = homework;
	}
	public void setListArray(ArrayList<HomeworkAnswer> listArray) {
		this.listArray = listArray;
	}
	public void setStudentHomework(ExerciseRecord studentHomework) {
		this.studentHomework = studentHomework;
	}
	
}
