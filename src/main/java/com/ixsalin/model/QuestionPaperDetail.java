/*
 * Combines a paper's PaperDetail with the list of PaperQuestionDetail entries for its questions;
 * the list is stored and returned by reference, and toString prints the list before the paper.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionPaperDetail implements Serializable {
	
	private PaperDetail paperDetail;

    /**
     * Null until setPaperQuestionDetail is called, so iterating the getter's result needs a null
     * check.
     */
    private ArrayList<PaperQuestionDetail> paperQuestionDetail;

	public PaperDetail getPaperDetail() {
		return paperDetail;
	}

	public ArrayList<PaperQuestionDetail> getPaperQuestionDetail() {
		return paperQuestionDetail;
	}

	public void setPaperDetail(PaperDetail paperDetail) {
		this.paperDetail = paperDetail;
	}

	public void setPaperQuestionDetail(
			ArrayList<PaperQuestionDetail> paperQuestionDetail) {
		this.paperQuestionDetail = paperQuestionDetail;
	}

	@Override
	public String toString() {
		return "QuestionPaperDetail{" +
				"paperQuestionDetail=" + paperQuestionDetail +
				", paperDetail=" + paperDetail +
				'}';
	}
}
