/*
 * Holds a subject's numeric id and text label as plain mutable fields.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Subject2 implements Serializable {
    private int id;
    private String text;

    public Subject2() {
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Labels its output Subject rather than Subject2, so log lines do not show the exact class
        // name.
        return "Subject{" +
                "id=" + id +
                ", text='" + text + '\'' +
                '}';
    }
}
