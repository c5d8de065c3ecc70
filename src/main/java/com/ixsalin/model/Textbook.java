/*
 * Holds a textbook's numeric id and text label as mutable fields.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Textbook implements Serializable {
    private int id;
    private String text;

    public Textbook() {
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
        // Prints both fields; a null text shows as null inside the quotes.
        return "Textbook{" +
                "id=" + id +
                ", text='" + text + '\'' +
                '}';
    }
}
