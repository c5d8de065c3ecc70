// Stands in for the Baidu map SDK (no map engine here): initializing is accepted.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
