/*
 * Holds a teacher's profile: uid, user and display names, teaching year and unit as text, cost and
 * effect as ints, and the auth and check flags with an auth time. It stores values as given and
 * declares no toString, so printing it shows only the class name and hash code.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class TeacherInfo implements Serializable {
    private int uid;
    private String userName;
    private String displayName;
    /**
     * teachYear is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String teachYear;
    private String teachUnit;
    private int teachCost;
    /**
     * isAuth and isCheck are ints, not booleans, so any integer is accepted and callers must agree
     * on which values mean yes.
     */
    private int isAuth;
    private int authTime;
    private int isCheck;
    private String profile;
    private int teachEffect;

    public TeacherInfo() {
    }

    public int getAuth_time() {
        return authTime;
    }

    public String getDisplay_name() {
        return displayName;
    }

    public int getIs_auth() {
        return isAuth;
    }

    public int getIs_check() {
        return isCheck;
    }

    public String getProfile() {
        return profile;
    }

    public int getTeach_cost() {
        return teachCost;
    }

    public int getTeach_effect() {
        return teachEffect;
    }

    public String getTeach_unit() {
        return teachUnit;
    }

    public String getTeach_year() {
        return teachYear;
    }

    public int getUid() {
        return uid;
    }

    /**
     * The getter and setter named user_name give bean tools the property user_name, although the
     * field is userName.
     */
    public String getUser_name() {
        return userName;
    }

    public void setAuth_time(int auth_time) {
        this.authTime = auth_time;
    }

    public void setDisplay_name(String display_name) {
        this.displayName = display_name;
    }

    public void setIs_auth(int is_auth) {
        this.isAuth = is_auth;
    }

    public void setIs_check(int is_check) {
        this.isCheck = is_check;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setTeach_cost(int teach_cost) {
        this.teachCost = teach_cost;
    }

    public void setTeach_effect(int teach_effect) {
        this.teachEffect = teach_effect;
    }

    public void setTeach_unit(String teach_unit) {
        this.teachUnit = teach_unit;
    }

    public void setTeach_year(String teach_year) {
        this.teachYear = teach_year;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_name(String user_name) {
        this.userName = user_name;
    }
}
