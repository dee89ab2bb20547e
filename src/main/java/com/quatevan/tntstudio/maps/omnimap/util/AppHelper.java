/*
 * Static helpers with no shared state: typed get and put wrappers over a SharedPreferences file
 * chosen per call, a great-circle distance, a random UUID string, and a blocking HTTP GET that
 * turns any failure into null.
 */
package com.quatevan.tntstudio.maps.omnimap.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Preferences kept in a named SharedPreferences file, distances and web requests.
 */
public class AppHelper {

    private static SharedPreferences prefs(Context context, String file) {
        // Every preference helper goes through this, so the file name passed in picks the store;
        // MODE_PRIVATE keeps that store to this app.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static int getIntPref(Context context, String file, String key, int defaultValue) {
        return prefs(context, file).getInt(key, defaultValue);
    }

    public static String getStringPref(Context context, String file, String key, String defaultValue) {
        return prefs(context, file).getString(key, defaultValue);
    }

    public static float getFloatPref(Context context, String file, String key, float defaultValue) {
        return prefs(context, file).getFloat(key, defaultValue);
    }

    /** False when unset. */
    public static boolean getBooleanPref(Context context, String file, String key) {
        return prefs(context, file).getBoolean(key, false);
    }

    public static void putIntPref(Context context, String file, String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this sees the new value.
        prefs(context, file).edit().putInt(key, value).apply();
    }

    public static void putStringPref(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void putBooleanPref(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    /** Stored as a float. */
    public static void putFloatPref(Context context, String file, String key, double value) {
        // The narrowing keeps about seven significant digits: 16.0 comes back exact, while 10.7769
        // comes back only close to it.
        prefs(context, file).edit().putFloat(key, (float) value).apply();
    }

    /** The great-circle distance in km between two points given in degrees. */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        // Haversine: h is the squared half-chord between the points. For (0,0) and (0,1) it is
        // sin²(0.5°) ≈ 7.6e-5.
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // 6371 is the mean Earth radius in km, so the example gives a central angle of 1° and a
        // distance of 6371 × 0.017453 ≈ 111.19 km.
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /** The text of an HTTP GET of the URL params[0], or null when it can't be had. */
    public static String fetchText(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads 8 KB at a time until read returns -1 at the end of the body.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                // Runs whether the body was read or reading threw, releasing the connection before
                // the outer catch.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
