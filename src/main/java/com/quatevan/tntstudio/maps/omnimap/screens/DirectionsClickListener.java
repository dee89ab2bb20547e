/*
 * Requests a driving route from the current location to the selected place, removing any earlier
 * route line first.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

class DirectionsClickListener implements View.OnClickListener {
    final MapActivity activity;

    DirectionsClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A coordinate of exactly 0.0 counts as no selection here, but the request below is made
        // in either case.
        if ((activity.selectedLat != 0.0) && (activity.selectedLng != 0.0)) {
            if (activity.routePolyline != null) {
                activity.routePolyline.remove();
            }
        }

        activity.requestDirections(activity.currentLat, activity.currentLng, activity.selectedLat, activity.selectedLng, "driving");
    }
}
