/*
 * Holds one time record tied to a campus by campus_id, with two free-text strings, time_quantum
 * and time, and a toString that prints all four fields. Every field has a plain getter and setter
 * with no checks, so unset strings stay null and unset ints stay 0.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class CampusTime implements Serializable{

    private int id;
    private int campus_id;
    private String time_quantum;
    private String time;

    public int getCampus_id() {
        return campus_id;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTime_quantum() {
        return time_quantum;
    }

    public void setCampus_id(int campus_id) {
        this.campus_id = campus_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTime_quantum(String time_quantum) {
        this.time_quantum = time_quantum;
    }

    @Override
    public String toString() {
        return "CampusTime{" +
                "id=" + id +
                ", campus_id=" + campus_id +
                ", time_quantum='" + time_quantum + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
