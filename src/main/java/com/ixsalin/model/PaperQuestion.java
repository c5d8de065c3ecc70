/*
 * Serializable record of a question_type, a question_score, a question_sort and a String paper_id.
 * No question id is stored here.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class PaperQuestion implements Serializable {
    private int question_type;
    private int question_score;
    /**
     * A String, matching Paper's String id, so lookups should compare with equals.
     */
    private String paper_id;
    /**
     * A plain int. Nothing keeps it unique or contiguous within a paper, so callers that sort by
     * it must handle ties.
     */
    private int question_sort;

    public String getPaper_id() {
        return paper_id;
    }

    public int getQuestion_score() {
        return question_score;
    }

    public int getQuestion_sort() {
        return question_sort;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setQuestion_score(int question_score) {
        this.question_score = question_score;
    }

    public void setQuestion_sort(int question_sort) {
        this.question_sort = question_sort;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    @Override
    public String toString() {
        return "PaperQuestion{" +
                "question_type=" + question_type +
                ", question_score=" + question_score +
                ", paper_id='" + paper_id + '\'' +
                ", question_sort=" + question_sort +
                '}';
    }
}
