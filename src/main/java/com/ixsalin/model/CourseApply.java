/*
 * Mutable serializable record of one course application: ids for campus, member, subject, grade,
 * phase, course and city, free-text school and about notes, a status and a type code, a year and a
 * price. Callers fill it through the setters and read it back through the getters. No method
 * checks or links the values, so keeping the ids consistent with one another is up to the caller.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class CourseApply implements Serializable {

    /**
     * Every int field defaults to 0 and every String field to null until its setter runs. An
     * object that is built but never filled therefore reports 0 ids and null text, and readers
     * cannot tell these apart from a stored 0.
     */
    private int id;
    private String school;
    private int campus_id;
    private int member_id;
    private int status;
    private int subject_id;
    private int grade_id;
    private int phase_id;
    /**
     * Held as an int, so any time value stored here must fit the signed 32-bit range.
     */
    private int create_time;
    private String about;
    private int diffculty;
    private int course_id;
    private int courseApply_id;
    private int type;
    /**
     * The price is text, not a number. Code that adds or compares prices must parse it and handle
     * null or malformed input itself.
     */
    private String price;
    private int year;
    private int openCity_id;

    public String getAbout() {
        return about;
    }

    public int getCampus_id() {
        return campus_id;
    }

    public int getCourseApply_id() {
        return courseApply_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getDiffculty() {
        return diffculty;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public int getId() {
        return id;
    }

    public int getMember_id() {
        return member_id;
    }

    public int getOpenCity_id() {
        return openCity_id;
    }

    public int getPhase_id() {
        return phase_id;
    }

    public String getPrice() {
        return price;
    }

    public String getSchool() {
        return school;
    }

    public int getStatus() {
        return status;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setCampus_id(int campus_id) {
        this.campus_id = campus_id;
    }

    public void setCourseApply_id(int courseApply_id) {
        this.courseApply_id = courseApply_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDiffculty(int diffculty) {
        this.diffculty = diffculty;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setOpenCity_id(int openCity_id) {
        this.openCity_id = openCity_id;
    }

    public void setPhase_id(int phase_id) {
        this.phase_id = phase_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
