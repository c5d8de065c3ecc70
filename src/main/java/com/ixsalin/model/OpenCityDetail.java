/*
 * Combines an OpenCity with a list of CampusDetail in one serializable object, filled through the
 * setters.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenCityDetail implements Serializable {
    private OpenCity openCity;
    /**
     * Starts null rather than empty, so callers must check before iterating. The getter returns
     * the stored list itself, not a copy.
     */
    private ArrayList<CampusDetail> campusDetail;

    public ArrayList<CampusDetail> getCampusDetail() {
        return campusDetail;
    }

    public OpenCity getOpenCity() {
        return openCity;
    }

    public void setCampusDetail(ArrayList<CampusDetail> campusDetail) {
        this.campusDetail = campusDetail;
    }

    public void setOpenCity(OpenCity openCity) {
        this.openCity = openCity;
    }

    @Override
    public String toString() {
        return "OpenCityDetail{" +
                "openCity=" + openCity +
                ", campusDetail=" + campusDetail +
                '}';
    }
}
