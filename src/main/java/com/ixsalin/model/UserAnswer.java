/*
 * Holds one user's answer to a question: the answer text, the Strings hId and qId, the answer and
 * cost times, a correctness flag and a score.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class UserAnswer implements Serializable {
    private String username;
    /**
     * Initialized non-null, so getAnswer on a fresh object returns a String rather than null.
     */
    private String answer = "";
    private String hId;
    private String qId;
    private long answerTime;
    private long costTime;
    /**
     * An int here, while UserAnswerDetail2 carries a separate Category named isRight; nothing
     * links the two.
     */
    private int isRight;
    private int score;

    public UserAnswer() {

    }

    public String getAnswer() {
        return answer;
    }

    public long getAnswer_time() {
        return answerTime;
    }

    public long getCost_time() {
        return costTime;
    }

    public String getH_id() {
        return hId;
    }

    public int getIs_right() {
        return isRight;
    }

    public String getQ_id() {
        return qId;
    }

    public int getScore() {
        return score;
    }

    public String getUsername() {
        return username;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswer_time(long answer_time) {
        this.answerTime = answer_time;
    }

    public void setCost_time(long cost_time) {
        this.costTime = cost_time;
    }

    public void setH_id(String h_id) {
        this.hId = h_id;
    }

    public void setIs_right(int is_right) {
        this.isRight = is_right;
    }

    public void setQ_id(String q_id) {
        this.qId = q_id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Shows only the answer, so records from different users or questions can print
        // identically.
        return "UserAnswer{" +
                "answer='" + answer + '\'' +
                '}';
    }
}
