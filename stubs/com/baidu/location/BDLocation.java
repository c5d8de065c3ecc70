// Stands in for Baidu location: one fix, as LocationClient reports it.
package com.baidu.location;

import java.util.List;

/**
 * getLocType tells a fix (TypeGpsLocation, TypeNetWorkLocation, TypeOffLineLocation) from a
 * failure (TypeServerError, TypeNetWorkException, TypeCriteriaException). A failed fix has no
 * coordinates and no address.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType;
    String time;
    double latitude;
    double longitude;
    String province;
    String city;
    String addrStr;

    public int getLocType() {
        return locType;
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** The stand-in knows no accuracy, speed, satellites, height, direction, operator or description. */
    public float getRadius() {
        return 0f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0d;
    }

    public float getDirection() {
        return 0f;
    }

    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return null;
    }

    /** No POIs are known: null. */
    public List<Poi> getPoiList() {
        return null;
    }
}
