package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

import com.google.android.gms.maps.l;
import com.google.android.gms.maps.model.d;

import com.quatevan.tntstudio.maps.omnimap.model.Place;

/**
 * Handles marker taps. A search-result marker shows its place; otherwise the first selected marker
 * shows selectedPlace.
 */
class MarkerClickListener implements l {
    final MapActivity activity;

    MarkerClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(d marker) {
        boolean found = false;
        int index = 0;

        // Markers are matched by comparing b() values, not by identity. The break leaves index on
        // the match.
        for (index = 0; index < activity.placeMarkers.size(); index++) {
            if (marker.b().equals(activity.placeMarkers.get(index).b())) {
                found = true;
                break;
            }
        }

        if (found) {
            // AddPlaceClickListener reads lastIndex to copy this place into bookmarks.
            activity.lastIndex = index;

            // Show place info
            activity.infoWindowAdapter.setPlace(activity.placeResults.get(index));

            activity.selectedLat = marker.b().a;
            activity.selectedLng = marker.b().b;

            activity.moveCamera(marker.b().a, marker.b().b, activity.zoom, true);
            marker.c();
            activity.showBookmarkButtons();

            for (Place bp : activity.bookmarks) {
                if (activity.placeResults.get(index).getLocation().equals(bp.getLocation())) {
                    activity.bookmarkButton.setVisibility(View.GONE);
                }
            }
        } else if (activity.selectedPlace != null) {
            // Reached only when selectedPlace is set; selectedMarkers must then hold at least one
            // marker.
            if (marker.b().equals(activity.selectedMarkers.get(0).b())) { // Show info window
                activity.infoWindowAdapter.setPlace(activity.selectedPlace);
                activity.selectedLat = marker.b().a;
                activity.selectedLng = marker.b().b;

                // Animate camera position according to selected marker
                activity.moveCamera(marker.b().a, marker.b().b, activity.zoom, true);

                marker.c();
                // selectedPlace is set when a bookmark is added, so only directions are offered
                // here, not another bookmark.
                activity.bookmarkButton.setVisibility(View.GONE);
                activity.directionsButton.setVisibility(View.VISIBLE);
            }
        }

        return true;
    }
}
