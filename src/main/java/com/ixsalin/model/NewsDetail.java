/*
 * Wraps a News with a CourseFile and a notice_id string in one serializable object.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class NewsDetail implements Serializable {
    private News news;
    private CourseFile file;
    /**
     * Held as a String, unlike the int notice_id in MemberNotice, so comparing the two needs a
     * parse.
     */
    private String notice_id;

    public CourseFile getFile() {
        return file;
    }

    public News getNews() {
        return news;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setFile(CourseFile file) {
        this.file = file;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    /**
     * Prints only the News part and leaves out file and notice_id.
     */
    @Override
    public String toString() {
        return "NewsDetail{" +
                "news=" + news +
                '}';
    }
}
