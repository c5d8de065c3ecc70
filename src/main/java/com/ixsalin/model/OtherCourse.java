/*
 * Serializable course record that mixes types: course_id, grade_id and class_id are Strings, while
 * school_id and subject_id are ints. It also holds a name, a username, a duration, start, end,
 * create and modify times, a status and a record_screen flag. Each field is filled and read
 * through a plain setter and getter with no checks, so the order of calls does not matter.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class OtherCourse implements Serializable {
    private int id;
    /**
     * A String, unlike the int course_id in CourseApply, so matching the two needs a conversion.
     */
    private String course_id;
    private int school_id;
    private String course_name;
    private String username;
    /**
     * An int whose unit this class does not fix. Nothing checks it against start_time and
     * end_time.
     */
    private int duration;
    private int create_time;
    private String grade_id;
    private int subject_id;
    /**
     * Set independently of create_time; no setter updates it when other fields change.
     */
    private int modify_time;
    private String class_id;
    /**
     * start_time and end_time are separate ints, with no check that start comes before end. Both
     * are 0 when unset.
     */
    private int start_time;
    private int end_time;
    private int status;
    /**
     * An int flag, not a boolean; any value is accepted.
     */
    private int record_screen;

    public String getClass_id() {
        return class_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getDuration() {
        return duration;
    }

    public int getEnd_time() {
        return end_time;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public int getId() {
        return id;
    }

    public int getModify_time() {
        return modify_time;
    }

    public int getRecord_screen() {
        return record_screen;
    }

    public int getSchool_id() {
        return school_id;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getUsername() {
        return username;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModify_time(int modify_time) {
        this.modify_time = modify_time;
    }

    public void setRecord_screen(int record_screen) {
        this.record_screen = record_screen;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Lists all fifteen fields but not in declaration order, so a reader scanning the output
     * should match fields by name.
     */
    @Override
    public String toString() {
        return "OtherCourse{" +
                "id=" + id +
                ", grade_id='" + grade_id + '\'' +
                ", subject_id=" + subject_id +
                ", modify_time=" + modify_time +
                ", class_id='" + class_id + '\'' +
                ", end_time=" + end_time +
                ", record_screen=" + record_screen +
                ", status=" + status +
                ", start_time=" + start_time +
                ", course_id='" + course_id + '\'' +
                ", course_name='" + course_name + '\'' +
                ", duration=" + duration +
                ", username='" + username + '\'' +
                ", school_id=" + school_id +
                ", create_time=" + create_time +
                '}';
    }
}
