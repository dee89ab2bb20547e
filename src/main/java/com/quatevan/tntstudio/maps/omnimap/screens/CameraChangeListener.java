/*
 * Copies the zoom level into activity.zoom on every camera change, so later marker and list taps
 * can recentre the camera without changing the zoom.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
    final MapActivity activity;

    CameraChangeListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        activity.zoom = position.zoom;
    }
}
