/*
 * Holds an id, a date kept as a string and an int time, with getters, setters and a toString that
 * prints all three. Nothing checks date and time against each other, and time reads 0 until it is
 * set.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class CourseDate implements Serializable {

    private int id;
    private String date;
    private int time;

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "CourseDate{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", time=" + time +
                '}';
    }
}
