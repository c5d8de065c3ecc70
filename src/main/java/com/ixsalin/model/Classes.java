/*
 * Holds a class record as three strings, id, school_id and name, with plain getters and setters
 * and a toString that prints all three. Because the ids are strings, compare them with equals
 * rather than ==, and an unset field reads as null.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Classes implements Serializable{

    private String id;
    private String school_id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    @Override
    public String toString() {
        return "Classes{" +
                "id='" + id + '\'' +
                ", school_id='" + school_id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
