/*
 * Records one teacher's correction of a student's work: the student username, an attachment
 * string, an integer score, text, the correcting username and the correction time.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class TeacherCorrect implements Serializable {
    private String username;
    /**
     * A single String, unlike the list of Attachment objects that TeacherCorrectDetail holds next
     * to this record.
     */
    private String attachment;
    private int score;
    private String text;
    private String correctUsername;
    /**
     * An int, whereas ExerciseRecord keeps its correction time as a long, so moving a value
     * between them needs a cast.
     */
    private int correctTime;

    public TeacherCorrect() {
    }

    public String getAttachment() {
        return attachment;
    }

    public int getCorrect_time() {
        return correctTime;
    }

    public String getCorrect_username() {
        return correctUsername;
    }

    public int getScore() {
        return score;
    }

    public String getText() {
        return text;
    }

    public String getUsername() {
        return username;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setCorrect_time(int correct_time) {
        this.correctTime = correct_time;
    }

    public void setCorrect_username(String correct_username) {
        this.correctUsername = correct_username;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
