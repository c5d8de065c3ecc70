// Stands in for Baidu navigation (no navigation engine here): the guide settings are accepted.
package com.baidu.navisdk.adapter;

public class BNaviSettingManager {

    public static void setDayNightMode(int mode) {
    }

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setPowerSaveMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }
}
