/*
 * Holds two counts, number and over_number, both 0 by default; toString prints both.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class PlanStat implements Serializable {
	private int number;
	/**
	 * Independent of number; no code here keeps over_number at or below number.
	 */
	private int over_number;

	public int getNumber() {
		return number;
	}

	public int getOver_number() {
		return over_number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setOver_number(int over_number) {
		this.over_number = over_number;
	}

	@Override
	public String toString() {
		return "PlanStat{" +
				"number=" + number +
				", over_number=" + over_number +
				'}';
	}
}
