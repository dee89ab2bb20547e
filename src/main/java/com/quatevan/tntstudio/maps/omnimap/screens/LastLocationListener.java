/*
 * Saves each reported device location to the omnimap preferences under last_location.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

class LastLocationListener implements GoogleMap.OnMyLocationChangeListener {
    final MapActivity activity;

    LastLocationListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Stored as "lat,lng", the comma form also used for place locations; latitude 51.5 and
        // longitude -0.12 give "51.5,-0.12".
        final String coords = Double.toString(location.getLatitude()) + "," + Double.toString(location.getLongitude());
        // Store the last known location
        AppHelper.putStringPref(activity, "omnimap", "last_location", coords);
    }
}
