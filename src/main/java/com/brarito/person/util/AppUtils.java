package com.brarito.person.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * App-wide helpers: manifest meta-data, repeated-tap filtering, the periodic update check and
 * the distance between two coordinates.
 */
public class AppUtils {

    /**
     * Taps closer together than this count as one.
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * Screens check for a new version on resume at most this often; the welcome screen checks at
     * start-up, so the first resumed check comes one interval after the app started.
     */
    private static final long CHECK_UPDATE_INTERVAL = 60 * 60 * 1000;

    /**
     * Equatorial radius of the Earth in metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Starts at 0, so the first tap always passes.
     */
    private static long lastClickTime;
    private static long lastCheckUpdateTime = System.currentTimeMillis();

    /**
     * The value of a meta-data entry of the application in the manifest, or null when there is
     * none.
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get(key) == null) {
                return null;
            }
            // Entries of any type come back as text, e.g. an integer entry 123 gives "123".
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 防止重复点击: true when the previous tap was less than a second ago, so the caller drops
     * this one.
     */
    public static boolean onClick() {
        long now = System.currentTimeMillis();
        // One timestamp for the whole app: a tap on any button within a second of a tap on another
        // is also dropped.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True when the last update check is an interval or more ago; the check is then counted as
     * done now.
     */
    public static boolean checkUpdate() {
        long now = System.currentTimeMillis();
        if (now - lastCheckUpdateTime < CHECK_UPDATE_INTERVAL) {
            return false;
        }
        lastCheckUpdateTime = now;
        return true;
    }

    /**
     * Great-circle distance in metres between two points given in degrees (haversine), e.g. the
     * punch position and the current location.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        // a and b are the latitude and longitude differences in radians.
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // E.g. one degree of latitude apart on the same meridian: 0.017453 rad × 6378137 ≈ 111319
        // m.
        return s * EARTH_RADIUS;
    }
}
