/*
 * Serializable data row for one knowledge entry, holding a title, an edition-textbook link id, a
 * pid, a level, a sort value and a has_child flag. KnowledgeNode wraps it to build nested trees.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Knowledge implements Serializable {
    private int id;
    private int edition_textbook_link_id;
    private String title;
    private int pid;
    private int level;
    private int sort;
    /**
     * Stored as an int rather than a boolean, so callers compare it to a number. The class places
     * no limit on its values.
     */
    private int has_child;

    public int getEdition_textbook_link_id() {
        return edition_textbook_link_id;
    }

    public int getHas_child() {
        return has_child;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getPid() {
        return pid;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setEdition_textbook_link_id(int edition_textbook_link_id) {
        this.edition_textbook_link_id = edition_textbook_link_id;
    }

    public void setHas_child(int has_child) {
        this.has_child = has_child;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists all seven fields with the title in single quotes. A null title prints as null because
     * string concatenation turns a null reference into that text.
     */
    @Override
    public String toString() {
        return "Knowledge{" +
                "id=" + id +
                ", edition_textbook_link_id=" + edition_textbook_link_id +
                ", title='" + title + '\'' +
                ", pid=" + pid +
                ", level=" + level +
                ", sort=" + sort +
                ", has_child=" + has_child +
                '}';
    }
}
