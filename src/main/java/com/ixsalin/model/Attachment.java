/*
 * Holds one attachment's type, id, seconds, text content, creation time and image path as mutable
 * fields, each reached only through its getter and setter, with no checks on any value.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Attachment implements Serializable {
    private int type;
    private int id;
    private int seconds;
    private String content;
    private int createTime;
    private String imagePath;

    public Attachment() {
    }

    public String getContent() {
        return content;
    }

    /**
     * Because of the underscore, bean introspection sees this getter and its setter as the
     * property create_time, not createTime, so renaming them changes the name any getter-based
     * mapper uses.
     */
    public int getCreate_time() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getType() {
        return type;
    }

    public void setContent(String txtContent) {
        this.content = txtContent;
    }

    public void setCreate_time(int create_time) {
        this.createTime = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints only type and content, leaving out id, seconds, createTime and imagePath.
        return "Attache{" +
                "type=" + type +
                ", content='" + content + '\'' +
                '}';
    }
}
