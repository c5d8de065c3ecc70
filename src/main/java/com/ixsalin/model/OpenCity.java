/*
 * Serializable record of an id and a name. OpenCityDetail nests it with a list of CampusDetail.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class OpenCity implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Quotes the name. A null name prints as null, and a new object shows id=0.
     */
    @Override
    public String toString() {
        return "OpenCity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
