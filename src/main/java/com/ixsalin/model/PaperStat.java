/*
 * Holds three integer counts for a paper (right answers, wrong answers and maximum score), all 0
 * by default and printed together by toString.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class PaperStat implements Serializable {
	
	/**
	 * The counts are independent; nothing here checks that right_number and error_number agree
	 * with any total.
	 */
	private int right_number;
	private int error_number ;
	
	private int max_score ;

	public int getError_number() {
		return error_number;
	}

	public int getMax_score() {
		return max_score;
	}

	public int getRight_number() {
		return right_number;
	}

	public void setError_number(int error_number) {
		this.error_number = error_number;
	}

	public void setMax_score(int max_score) {
		this.max_score = max_score;
	}

	public void setRight_number(int right_number) {
		this.right_number = right_number;
	}

	@Override
	public String toString() {
		return "PaperStat{" +
				"right_number=" + right_number +
				", error_number=" + error_number +
				", max_score=" + max_score +
				'}';
	}
}
