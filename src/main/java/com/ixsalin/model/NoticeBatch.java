/*
 * Holds a count, a type code and a noticeIds string as one serializable value. It has no toString
 * override.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class NoticeBatch implements Serializable {
    private int number;
    private int type;
    /**
     * A single String, not a list. Any splitting into separate ids is left to callers.
     */
    private String noticeIds;

    public String getNoticeIds() {
        return noticeIds;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public void setNoticeIds(String noticeIds) {
        this.noticeIds = noticeIds;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setType(int type) {
        this.type = type;
    }
}
