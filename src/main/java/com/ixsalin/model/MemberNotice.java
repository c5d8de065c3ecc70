/*
 * Serializable record linking a member_id to a notice_id, with a read flag and a creation time,
 * all stored as ints. MemberNoticeDetail wraps it with a NoticeDetail.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class MemberNotice implements Serializable {
    private int id;
    private int member_id;
    private int notice_id;
    /**
     * An int flag that setIs_read sets freely. Nothing here limits it to two values.
     */
    private int is_read;
    /**
     * A 32-bit int, so any time value kept here must fit that range.
     */
    private int create_time;

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getMember_id() {
        return member_id;
    }

    public int getNotice_id() {
        return notice_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    /**
     * Prints all five fields in declaration order.
     */
    @Override
    public String toString() {
        return "MemberNotice{" +
                "id=" + id +
                ", member_id=" + member_id +
                ", notice_id=" + notice_id +
                ", is_read=" + is_read +
                ", create_time=" + create_time +
                '}';
    }
}
