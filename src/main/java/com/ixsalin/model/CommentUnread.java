/*
 * Holds a total count, an unread count and the list of homework ids, as strings, for the unread
 * entries. The counts and the list are set separately, so nothing keeps unread equal to the list's
 * size.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentUnread implements Serializable {

    private int total;
    private int unread;
    private ArrayList<String> unread_homeworkIds;

    public int getTotal() {
        return total;
    }

    public int getUnread() {
        return unread;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public ArrayList<String> getUnread_homeworkIds() {
        return unread_homeworkIds;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setUnread_homeworkIds(ArrayList<String> unread_homeworkIds) {
        this.unread_homeworkIds = unread_homeworkIds;
    }

    /**
     * Labels its output Comment_unread rather than with the class name.
     */
    @Override
    public String toString() {
        return "Comment_unread{" +
                "total=" + total +
                ", unread=" + unread +
                ", unread_homeworkIds=" + unread_homeworkIds +
                '}';
    }
}
