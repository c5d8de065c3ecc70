/*
 * Carries two plain-int counters, finished and waiting, with underscore-named accessors; with no
 * toString, printing shows only Object's default form.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class EnrollmentCount implements Serializable{
	private int finishNumber;
	private int waitNumber;

	public int getFinish_number() {
		return finishNumber;
	}

	public int getWait_number() {
		return waitNumber;
	}

	public void setFinish_number(int finish_number) {
		this.finishNumber = finish_number;
	}

	public void setWait_number(int wait_number) {
		this.waitNumber = wait_number;
	}
}
