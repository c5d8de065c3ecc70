/*
 * Holds a banner's id, image link, content and title as plain values, with accessors and a
 * toString that lists every field.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Banner implements Serializable {
    /**
     * id and imgHref are public, so code can change them directly without going through the
     * setters.
     */
    public int id;
    public String imgHref;
    private String content;
    private String title;

    public Banner() {
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    /**
     * Named with an underscore, this getter and its setter expose the bean property img_href, the
     * same label toString uses.
     */
    public String getImg_href() {
        return imgHref;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_href(String img_href) {
        this.imgHref = img_href;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Banner{" +
                "img_href='" + imgHref + '\'' +
                ", id=" + id +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
