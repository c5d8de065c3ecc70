/*
 * Serializable pair of a String id and a text value.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Option implements Serializable {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Uses a bracket format, unlike the brace style of the other models in this package.
     */
    @Override
    public String toString() {
        return "Option [id=" + id + ", text=" + text + "]";
    }


}
