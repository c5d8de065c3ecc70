/*
 * Serializable paper record with a String id, a member_id, name and about text, a status code, a
 * cost_time, a create_time, a score and two coupon fields. PaperDetail wraps it with user, coupon,
 * grade and subject objects.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Paper implements Serializable {
    private int coupon_id;
    /**
     * is_coupon and coupon_id are set independently, and this class does not check one against the
     * other.
     */
    private int is_coupon;
    /**
     * The id is a String, and PaperQuestion refers to papers through a String paper_id, so the two
     * must be compared with equals, not ==.
     */
    private String id;
    private int member_id;
    private String name;
    private String about;
    private int status;
    private int cost_time;
    private int create_time;
    /**
     * An int, so fractional marks cannot be stored here.
     */
    private int score;

    public String getAbout() {
        return about;
    }

    public int getCost_time() {
        return cost_time;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setCost_time(int cost_time) {
        this.cost_time = cost_time;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Prints id without quotes even though it is a String, so a null id and the text null look the
     * same.
     */
    @Override
    public String toString() {
        return "Paper{" +
                "coupon_id=" + coupon_id +
                ", is_coupon=" + is_coupon +
                ", id=" + id +
                ", member_id=" + member_id +
                ", name='" + name + '\'' +
                ", about='" + about + '\'' +
                ", status=" + status +
                ", cost_time=" + cost_time +
                ", create_time=" + create_time +
                ", score=" + score +
                '}';
    }
}
