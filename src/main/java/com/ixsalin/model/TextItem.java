/*
 * A minimal id and text pair with an explicit no-argument constructor; the fields start at 0 and
 * null.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class TextItem implements Serializable {

    private  int id;

    private String text;

    public TextItem() {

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

}
