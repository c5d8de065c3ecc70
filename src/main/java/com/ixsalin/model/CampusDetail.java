/*
 * Bundles a Campus with an OpenCity into one serializable value; the setters store whatever
 * reference they receive, including null.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class CampusDetail implements Serializable {
    private Campus campus;
    private OpenCity openCity;

    public CampusDetail() {
    }

    public Campus getCampus() {
        return campus;
    }

    public OpenCity getOpenCity() {
        return openCity;
    }

    public void setCampus(Campus campus) {
        this.campus = campus;
    }

    public void setOpenCity(OpenCity open_city) {
        this.openCity = open_city;
    }

    @Override
    public String toString() {
        // The nested campus text comes from Campus.toString, so the coordinates are missing here
        // too.
        return "CampusDetail{" +
                "campus=" + campus +
                ", openCity=" + openCity +
                '}';
    }
}
