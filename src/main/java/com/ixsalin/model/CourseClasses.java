/*
 * Links a course, by int course_id, and a member, by int member_id, to a class, by string
 * class_id, together with a name and string fields start_time, end_time, season and year. The keys
 * mix types: class_id is a string like the id of Classes, while course_id is an int like the id of
 * Course. Code matching them must therefore compare class_id with equals and course_id with ==.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class CourseClasses implements Serializable{

    private int course_id;
    private String class_id;
    private int member_id;
    private String name;
    /**
     * start_time, end_time and year are strings here, unlike the int time fields of Coupon and
     * CourseApply2. No ordering check is done on them, and comparing them as text depends on how
     * they are formatted.
     */
    private String start_time;
    private String end_time;
    private String season;
    private String year;
    private int id;

    public String getClass_id() {
        return class_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getId() {
        return id;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }

    public String getSeason() {
        return season;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getYear() {
        return year;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "CourseClasses{" +
                "course_id=" + course_id +
                ", class_id='" + class_id + '\'' +
                ", member_id=" + member_id +
                ", name='" + name + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", season='" + season + '\'' +
                ", year='" + year + '\'' +
                ", id=" + id +
                '}';
    }
}
