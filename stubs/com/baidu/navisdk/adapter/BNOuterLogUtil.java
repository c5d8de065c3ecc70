// Stands in for Baidu navigation (no navigation engine here): the log switch is accepted.
package com.baidu.navisdk.adapter;

public class BNOuterLogUtil {

    public static void setLogSwitcher(boolean on) {
    }
}
