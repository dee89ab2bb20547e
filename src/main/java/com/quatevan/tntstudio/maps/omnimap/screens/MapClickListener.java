/*
 * On a map tap, hides the bookmark buttons. While the find panel is visible, it also starts a
 * places search around the tapped point for the chosen category and then hides the panel.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

class MapClickListener implements GoogleMap.OnMapClickListener {
    final MapActivity activity;

    MapClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.hideBookmarkButtons();

        if (activity.findVisible) {
            // cancel(true) keeps an earlier task's onPostExecute from running, so two searches
            // never append to the same lists.
            if ((activity.searchTask != null)) {
                activity.searchTask.cancel(true);
            }
            if (activity.routePolyline != null) {
                activity.routePolyline.remove();
            }

            // The search point is sent as a "lat,lng" string, for example "48.85,2.35".
            final String coords = latLng.latitude + "," + latLng.longitude;

            // Perform places search on selected location
            activity.searchTask = new PlaceSearchTask(activity, coords, activity.categories.get(activity.categoryIndex).getKey(), activity.progressBar);
            activity.searchTask.execute();

            // Mode 0 makes list taps in ResultItemClickListener read placeResults rather than
            // bookmarks.
            activity.mode = 0;

            activity.findVisible = false;
            activity.findWrapper.setVisibility(View.GONE);
        }
    }
}
