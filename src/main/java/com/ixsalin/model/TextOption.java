/*
 * Same id and text shape as TextItem, but with no declared constructor, so Java supplies the
 * default one.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class TextOption implements Serializable {
    
    private int id;
    
    private  String text;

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
