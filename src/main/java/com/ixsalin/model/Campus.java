/*
 * Describes one campus: id, name, owning open-city id, contact details, description and four
 * coordinate strings. Values are stored exactly as set, with no parsing or validation, and
 * CampusDetail pairs an instance with an OpenCity. Accessors for multiword fields use underscore
 * names such as getCampus_name, which become the property names that bean-style tools derive.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Campus implements Serializable {
    private int id;
    private String campusName;
    /**
     * Nothing ties this id to the OpenCity held beside it in CampusDetail; the two are set
     * independently.
     */
    private int openCityId;
    private String email;
    private String telephone;
    private String address;
    private String description;
    /**
     * The four coordinate fields are Strings, so any numeric use needs the caller to parse them,
     * and an unparsable value is not caught here.
     */
    private String blatitude;
    private String blongitude;
    private String glongitude;
    private String glatitude;

    public Campus() {
    }

    public String getAddress() {
        return address;
    }

    public String getBlatitude() {
        return blatitude;
    }

    public String getBlongitude() {
        return blongitude;
    }

    public String getCampus_name() {
        return campusName;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getGlatitude() {
        return glatitude;
    }

    public String getGlongitude() {
        return glongitude;
    }

    public int getId() {
        return id;
    }

    public int getOpen_city_id() {
        return openCityId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBlatitude(String blatitude) {
        this.blatitude = blatitude;
    }

    public void setBlongitude(String blongitude) {
        this.blongitude = blongitude;
    }

    public void setCampus_name(String campus_name) {
        this.campusName = campus_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGlatitude(String glatitude) {
        this.glatitude = glatitude;
    }

    public void setGlongitude(String glongitude) {
        this.glongitude = glongitude;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpen_city_id(int open_city_id) {
        this.openCityId = open_city_id;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public String toString() {
        // Prints every field except the four coordinate strings, with nulls shown as null.
        return "Campus{" +
                "id=" + id +
                ", campus_name='" + campusName + '\'' +
                ", open_city_id=" + openCityId +
                ", email='" + email + '\'' +
                ", telephone='" + telephone + '\'' +
                ", address='" + address + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
