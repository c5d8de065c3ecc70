/*
 * Describes one room on a campus with five int fields: its id, the campus_id it belongs to,
 * floor_number, room_number and capacity. It has plain getters and setters and a toString that
 * lists all five. No setter checks its value, so zero or negative numbers are stored as given, and
 * every field reads 0 until set.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Classroom implements Serializable{

    private int id;
    private int campus_id;
    private int floor_number;
    private int room_number;
    private int capacity;

    public int getCampus_id() {
        return campus_id;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getFloor_number() {
        return floor_number;
    }

    public int getId() {
        return id;
    }

    public int getRoom_number() {
        return room_number;
    }

    public void setCampus_id(int campus_id) {
        this.campus_id = campus_id;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setFloor_number(int floor_number) {
        this.floor_number = floor_number;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoom_number(int room_number) {
        this.room_number = room_number;
    }

    @Override
    public String toString() {
        return "Classroom{" +
                "id=" + id +
                ", campus_id=" + campus_id +
                ", floor_number=" + floor_number +
                ", room_number=" + room_number +
                ", capacity=" + capacity +
                '}';
    }
}
