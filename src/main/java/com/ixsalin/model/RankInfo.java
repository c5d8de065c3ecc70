/*
 * Holds one course's rank, score text and numeric status for a student, with no checks on any
 * value.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class RankInfo implements Serializable {
    private String courseId;
    /**
     * rank and scores are Strings, so sorting them directly compares text, and "10" then sorts
     * before "9".
     */
    private String rank;
    private String scores;
    private int status;

    public RankInfo() {
    }

    public String getCourse_id() {
        return courseId;
    }

    public String getRank() {
        return rank;
    }

    public String getScores() {
        return scores;
    }

    public int getStatus() {
        return status;
    }

    public void setCourse_id(String course_id) {
        this.courseId = course_id;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
