/*
 * Serializable record of one notice: an int id, title, content, a type code, a url and an int
 * create_time. NoticeDetail pairs it with a CourseFile.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Notice implements Serializable {
    private int id;
    private String title;
    private String content;
    /**
     * A bare int code with no range check. Callers decide what each value means.
     */
    private int type;
    private String url;
    /**
     * An int, so the stored time must fit in 32 bits, like the other create_time fields in this
     * package.
     */
    private int create_time;

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Includes the full content string, so logging a Notice can produce long output.
     */
    @Override
    public String toString() {
        return "Notice{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", create_time=" + create_time +
                '}';
    }
}
