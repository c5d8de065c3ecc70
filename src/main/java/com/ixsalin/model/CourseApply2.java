/*
 * Holds one record with several kinds of fields: title, about and process as text; status, type
 * and time_status as int codes; int start_time, end_time and create_time; and links to a campus
 * and a city through campus_id and openCity_id. It has only getters and setters and no toString,
 * so printing it gives Object's default class name and hash code instead of its fields.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class CourseApply2 implements Serializable {

    private int id;
    private String title;
    private String about;
    private String process;
    /**
     * status and time_status are separate ints that the setters store independently, so nothing
     * here derives time_status from start_time and end_time.
     */
    private int status;
    private int start_time;
    private int end_time;
    private int create_time;
    private int campus_id;
    private int type;
    private int openCity_id;
    private int time_status;

    public String getAbout() {
        return about;
    }

    public int getCampus_id() {
        return campus_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getId() {
        return id;
    }

    public int getOpenCity_id() {
        return openCity_id;
    }

    public String getProcess() {
        return process;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public int getTime_status() {
        return time_status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setCampus_id(int campus_id) {
        this.campus_id = campus_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpenCity_id(int openCity_id) {
        this.openCity_id = openCity_id;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime_status(int time_status) {
        this.time_status = time_status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
