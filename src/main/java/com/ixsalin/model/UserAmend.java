package com.ixsalin.model;

import java.io.Serializable;

/**
 * Records a user's amended answer text and the int time of the amendment.
 */
public class UserAmend implements Serializable {
    private String username;
    /**
     * Starts non-null, so getAnswer returns a String on a fresh object and returns null only after
     * setAnswer(null).
     */
    private String answer = "";
    private int amendTime;

    public UserAmend() {

    }

    public int getAmend_time() {
        return amendTime;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUsername() {
        return username;
    }

    public void setAmend_time(int amend_time) {
        this.amendTime = amend_time;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
