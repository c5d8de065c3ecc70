/*
 * Reports a total, a count of unfinished homework, and the ids of those homework items.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

// 未完成作业详情
public class HomeworkUndo implements Serializable {
	
	private int total;
	/**
	 * Set independently of undoHomeworkIds, so the count and the list size can differ.
	 */
	private int undo;
	private ArrayList<String> undoHomeworkIds;
	
	public int getTotal() {
		return total;
	}
	public int getUndo() {
		return undo;
	}
	public ArrayList<String> getUndo_homeworkIds() {
		return undoHomeworkIds;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setUndo(int undo) {
		this.undo = undo;
	}
	public void setUndo_homeworkIds(ArrayList<String> undo_homeworkIds) {
		this.undoHomeworkIds = undo_homeworkIds;
	}
	@Override
	public String toString() {
		// Labels the output Homework_undo rather than with the class name.
		return "Homework_undo{" +
				"total=" + total +
				", undo=" + undo +
				", undo_homeworkIds=" + undoHomeworkIds +
				'}';
	}
	
}
