// Stands in for Baidu location (no location service here): reports the place set in system
// properties, or a failed fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * After start(), reports on the main thread to each registered listener: once, or every scan
 * span (1000 ms or more) until stop(). The place comes from the system properties
 * baidu.location.lat and baidu.location.lng (decimal degrees, taken as given whatever the
 * coordinate type), with baidu.location.province, baidu.location.city and baidu.location.addr
 * (default: province + city). Without both coordinates the fix fails with TypeCriteriaException.
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                if (started) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    static BDLocation locate() {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        location.locType = BDLocation.TypeCriteriaException;
        String lat = System.getProperty("baidu.location.lat");
        String lng = System.getProperty("baidu.location.lng");
        if (lat == null || lng == null) {
            return location;
        }
        try {
            location.latitude = Double.parseDouble(lat);
            location.longitude = Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            location.latitude = 0d;
            location.longitude = 0d;
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.province = System.getProperty("baidu.location.province", "");
        location.city = System.getProperty("baidu.location.city", "");
        location.addrStr = System.getProperty("baidu.location.addr", location.province + location.city);
        return location;
    }
}
