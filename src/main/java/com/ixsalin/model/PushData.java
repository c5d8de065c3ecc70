/*
 * Carries six string fields of one push message (title, content, type and three ids for item,
 * notice and member); even the ids are strings, and nothing parses or checks them.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class PushData implements Serializable {
    private String title;
    private String content;
    /**
     * Kept as a String rather than a number, so callers comparing it must use equals, not ==,
     * which compares references.
     */
    private String type;
    private String item_id;
    private String notice_id;
    private String member_id;

    public String getContent() {
        return content;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints every field and wraps each string in quotes, so a null field shows as 'null' inside
     * the quotes.
     */
    @Override
    public String toString() {
        return "PushData{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", item_id='" + item_id + '\'' +
                ", notice_id='" + notice_id + '\'' +
                ", member_id='" + member_id + '\'' +
                '}';
    }
}
