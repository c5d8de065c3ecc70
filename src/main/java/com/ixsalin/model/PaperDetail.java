/*
 * Joins a Paper with User, Coupon, Grade and Subject2 objects in one serializable holder. Each
 * part is set on its own and is null until then.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class PaperDetail implements Serializable {
    private User user;
    private Coupon coupon;
    private Grade grade;
    /**
     * Typed Subject2, and its getter and setter use the same type.
     */
    private Subject2 subject;
    private Paper paper;

    public Coupon getCoupon() {
        return coupon;
    }

    public Grade getGrade() {
        return grade;
    }

    public Paper getPaper() {
        return paper;
    }

    public Subject2 getSubject() {
        return subject;
    }

    public User getUser() {
        return user;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setPaper(Paper paper) {
        this.paper = paper;
    }

    public void setSubject(Subject2 subject) {
        this.subject = subject;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Prints each part through its own toString, so the Paper's fields appear nested inside this
     * output.
     */
    @Override
    public String toString() {
        return "PaperDetail{" +
                "user=" + user +
                ", coupon=" + coupon +
                ", grade=" + grade +
                ", subject=" + subject +
                ", paper=" + paper +
                '}';
    }
}
