/*
 * Pairs a Notice with a CourseFile in one serializable holder. Both are null until their setters
 * run.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class NoticeDetail implements Serializable {
    private Notice notice;
    private CourseFile file;

    public CourseFile getFile() {
        return file;
    }

    public Notice getNotice() {
        return notice;
    }

    public void setFile(CourseFile file) {
        this.file = file;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    /**
     * Calls both parts' toString; a null file prints as null.
     */
    @Override
    public String toString() {
        return "NoticeDetail{" +
                "notice=" + notice +
                ", file=" + file +
                '}';
    }
}
