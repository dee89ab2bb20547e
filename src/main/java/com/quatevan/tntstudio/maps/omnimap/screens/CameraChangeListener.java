package com.quatevan.tntstudio.maps.omnimap.screens;

import com.google.android.gms.maps.j;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Keeps activity.zoom in step with the camera, so later moveCamera calls keep the user's zoom.
 */
class CameraChangeListener implements j {
    final MapActivity activity;

    CameraChangeListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(CameraPosition position) {
        activity.zoom = position.b;
    }
}
