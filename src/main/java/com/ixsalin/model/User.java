/*
 * Holds one user account's profile: id, login name, email, nickname, age, sex, mobile, qq, status
 * and user type, plus grade, subject, campus and phase ids. Values are stored as set, with no
 * range or format checks, and UserDetail places this record beside the objects those ids name.
 * Accessors for multiword fields use underscore names such as getUser_name, and bean tools take
 * those names as the property names.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class User implements Serializable {

    private int id;
    private String userName;
    private String email;
    private String nick;
    private int age;
    /**
     * sex, status and userType are ints that accept any value; this class has no mapping to named
     * values.
     */
    private int sex;
    private String mobile;
    private String qq;
    private int status;
    private int userType;
    private int gradeId; //年级id
    /**
     * subjectId and phaseId are only numbers; nothing checks them against the Subject2 and Phase
     * held in UserDetail.
     */
    private int subjectId;
    private int campusId; //校区id
    private int phaseId;

    /**
     * The constructor sets nothing, so ids start at 0 and strings at null.
     */
    public User() {
    }

    public int getAge() {
        return age;
    }

    public int getCampus_id() {
        return campusId;
    }

    public String getEmail() {
        return email;
    }

    public int getGrade_id() {
        return gradeId;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick() {
        return nick;
    }

    public int getPhase_id() {
        return phaseId;
    }

    public String getQq() {
        return qq;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getSubject_id() {
        return subjectId;
    }

    public String getUser_name() {
        return userName;
    }

    public int getUser_type() {
        return userType;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCampus_id(int campus_id) {
        this.campusId = campus_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGrade_id(int grade_id) {
        this.gradeId = grade_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhase_id(int phase_id) {
        this.phaseId = phase_id;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject_id(int subject_id) {
        this.subjectId = subject_id;
    }

    public void setUser_name(String user_name) {
        this.userName = user_name;
    }

    public void setUser_type(int user_type) {
        this.userType = user_type;
    }

    @Override
    public String toString() {
        // Prints all fourteen fields under the underscore labels the accessors use, so email and
        // mobile appear in any log of this object.
        return "User{" +
                "id=" + id +
                ", user_name='" + userName + '\'' +
                ", email='" + email + '\'' +
                ", nick='" + nick + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", mobile='" + mobile + '\'' +
                ", qq='" + qq + '\'' +
                ", status=" + status +
                ", user_type=" + userType +
                ", grade_id=" + gradeId +
                ", subject_id=" + subjectId +
                ", campus_id=" + campusId +
                ", phase_id=" + phaseId +
                '}';
    }

}
