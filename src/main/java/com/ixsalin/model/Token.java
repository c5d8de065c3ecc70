/*
 * Holds a session token string together with the student number it belongs to and an int
 * last-activity value, all set and read through bean accessors.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Token implements Serializable {
    private String token;
    private String studentNumber;
    /**
     * This class never updates lastActivity on its own, so callers must set it each time activity
     * is recorded.
     */
    private int lastActivity;

    public Token() {
    }

    public int getLast_activity() {
        return lastActivity;
    }

    public String getStudent_number() {
        return studentNumber;
    }

    public String getToken() {
        return token;
    }

    public void setLast_activity(int last_activity) {
        this.lastActivity = last_activity;
    }

    public void setStudent_number(String student_number) {
        this.studentNumber = student_number;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Includes the token text itself along with the other two fields.
        return "Token{" +
                "token='" + token + '\'' +
                ", student_number='" + studentNumber + '\'' +
                ", last_activity=" + lastActivity +
                '}';
    }
}
