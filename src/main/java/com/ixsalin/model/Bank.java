/*
 * Carries a bank entry's numeric id and its type and title strings, filled one by one after the
 * no-argument constructor.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Bank implements Serializable {
    private int id;
    private String type;
    private String title;

    public Bank() {

    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Includes all three fields, so a null title or type shows as null.
        return "Bank [id=" + id + ", title=" + title + ", type=" + type + "]";
    }

}
