/*
 * Serializable record of one news item: an int id, title and url text, and an int create_time. It
 * is filled and read through plain setters and getters.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class News implements Serializable {
    private int id;
    private String title;
    /**
     * Kept as an unparsed String; nothing here checks its form.
     */
    private String url;
    private int create_time;


    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Quotes the title and url but not the int fields. Null strings print as null.
     */
    @Override
    public String toString() {
        return "News{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", create_time=" + create_time +
                '}';
    }
}
