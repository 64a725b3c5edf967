/*
 * Holds the user's position in static fields shared across the app. getLocation asks every
 * location provider for its last known fix and reports the first non-null one, or a failure result
 * when there is none or permission is refused. initLocation then stores that fix's coordinates and
 * sets isInitLocation. Both methods call the listener synchronously before they return.
 */
package com.veldalin.yanxin.cores.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.impls.DataManager;
import com.sn.main.SNManager;

/** The user's position, taken once from the last known location. */
public class LocationHelper {
    public static boolean isInitLocation;
    public static double lat;
    public static double lng;

    public static boolean isAllowDistance() {
        // True only after initLocation has run and the loaded config both exists and permits
        // distances.
        return isInitLocation && DataManager.config != null && DataManager.config.isAllowDistance();
    }

    public static void getLocation(SNManager $, AsyncManagerListener listener) {
        LocationManager lm = (LocationManager) $.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : lm.getAllProviders()) {
                // After the first non-null fix, the remaining providers are still iterated but not
                // queried.
                if (location == null) {
                    location = lm.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
        listener.onResult(location == null ? new AsyncManagerResult(0, "无法获取您的位置，请开启定位权限", null) : new AsyncManagerResult(1, "", location));
    }

    public static void initLocation(SNManager $, Location location, AsyncManagerListener listener) {
        lat = location.getLatitude();
        lng = location.getLongitude();
        isInitLocation = true;
        listener.onResult(new AsyncManagerResult(1, "", location));
    }
}
