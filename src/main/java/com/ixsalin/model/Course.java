/*
 * Describes a course as a flat bean. It has text fields name and content, a price kept as a
 * string, ints year, capacity, number and is_create, and ten int fields ending in _id that refer
 * to other records. Among those are campus_id, campusTime_id and classroom_id, whose int type
 * matches the int id of CampusTime and Classroom. Because it holds ids rather than nested objects,
 * loading those related records is up to the caller. Every setter stores its value unchecked.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Course implements Serializable{

    private int id;
    private String name;
    private String content;
    private int year;
    /**
     * price is a string, so sorting or summing prices needs parsing first; compared as text, "100"
     * sorts before "99".
     */
    private String price;
    /**
     * Nothing here compares number with capacity; both are stored exactly as given.
     */
    private int capacity;
    /**
     * The ten id fields default to 0, so a 0 here cannot be told apart from an id that was never
     * filled in.
     */
    private int campus_id;
    private int campusTime_id;
    private int classroom_id;
    private int courseSeason_id;
    private int coursePeriod_id;
    private int courseLevel_id;
    private int courseMethod_id;
    private int grade_id;
    private int phase_id;
    private int subject_id;
    private int number;
    /**
     * is_create is an int, not a boolean, so any value can be stored, not only 0 and 1; it
     * defaults to 0.
     */
    private int is_create;

    public int getCampusTime_id() {
        return campusTime_id;
    }

    public int getCampus_id() {
        return campus_id;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getClassroom_id() {
        return classroom_id;
    }

    public String getContent() {
        return content;
    }

    public int getCourseLevel_id() {
        return courseLevel_id;
    }

    public int getCourseMethod_id() {
        return courseMethod_id;
    }

    public int getCoursePeriod_id() {
        return coursePeriod_id;
    }

    public int getCourseSeason_id() {
        return courseSeason_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_create() {
        return is_create;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getPhase_id() {
        return phase_id;
    }

    public String getPrice() {
        return price;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public int getYear() {
        return year;
    }

    public void setCampusTime_id(int campusTime_id) {
        this.campusTime_id = campusTime_id;
    }

    public void setCampus_id(int campus_id) {
        this.campus_id = campus_id;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setClassroom_id(int classroom_id) {
        this.classroom_id = classroom_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseLevel_id(int courseLevel_id) {
        this.courseLevel_id = courseLevel_id;
    }

    public void setCourseMethod_id(int courseMethod_id) {
        this.courseMethod_id = courseMethod_id;
    }

    public void setCoursePeriod_id(int coursePeriod_id) {
        this.coursePeriod_id = coursePeriod_id;
    }

    public void setCourseSeason_id(int courseSeason_id) {
        this.courseSeason_id = courseSeason_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_create(int is_create) {
        this.is_create = is_create;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPhase_id(int phase_id) {
        this.phase_id = phase_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Prints all eighteen fields in declaration order and quotes the three strings: name, content
     * and price.
     */
    @Override
    public String toString() {
        return "Course{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", year=" + year +
                ", price='" + price + '\'' +
                ", capacity=" + capacity +
                ", campus_id=" + campus_id +
                ", campusTime_id=" + campusTime_id +
                ", classroom_id=" + classroom_id +
                ", courseSeason_id=" + courseSeason_id +
                ", coursePeriod_id=" + coursePeriod_id +
                ", courseLevel_id=" + courseLevel_id +
                ", courseMethod_id=" + courseMethod_id +
                ", grade_id=" + grade_id +
                ", phase_id=" + phase_id +
                ", subject_id=" + subject_id +
                ", number=" + number +
                ", is_create=" + is_create +
                '}';
    }
}
