/*
 * Reports a total, a count of newly corrected homework, and the ids of those homework items.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

// 新作业的详情对象
public class HomeworkNewcorrect implements Serializable {

	private int total;
	/**
	 * Stored apart from the id list; nothing in this class keeps it equal to the list's size.
	 */
	private int newcorrect;
	private ArrayList<String> newcorrectHomeworkIds;
	
	public int getNewcorrect() {
		return newcorrect;
	}
	public ArrayList<String> getNewcorrect_homeworkIds() {
		return newcorrectHomeworkIds;
	}
	public int getTotal() {
		return total;
	}
	public void setNewcorrect(int newcorrect) {
		this.newcorrect = newcorrect;
	}
	public void setNewcorrect_homeworkIds(ArrayList<String> newcorrect_homeworkIds) {
		this.newcorrectHomeworkIds = newcorrect_homeworkIds;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	@Override
	public String toString() {
		// The output is labelled Homework_newcorrect, with the underscore, rather than with the
		// class name.
		return "Homework_newcorrect{" +
				"total=" + total +
				", newcorrect=" + newcorrect +
				", newcorrect_homeworkIds=" + newcorrectHomeworkIds +
				'}';
	}
}
