/*
 * Handles marker taps. A marker at the same position as a search-result marker selects that
 * result: its index goes to lastIndex, the camera recentres, the info window opens, and the
 * bookmark button is offered unless the place is already bookmarked. Otherwise, when a bookmark is
 * selected, a tap on its separate marker shows that bookmark and offers directions only.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import com.quatevan.tntstudio.maps.omnimap.model.Place;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final MapActivity activity;

    MarkerClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean found = false;
        int index = 0;

        // Markers are matched by comparing positions, not by identity. The break leaves index on
        // the match.
        for (index = 0; index < activity.placeMarkers.size(); index++) {
            if (marker.getPosition().equals(activity.placeMarkers.get(index).getPosition())) {
                found = true;
                break;
            }
        }

        if (found) {
            // placeResults and placeMarkers are appended in the same order by PlaceSearchTask, so
            // the marker index also indexes the result.
            activity.lastIndex = index;

            // Show place info
            activity.infoWindowAdapter.setPlace(activity.placeResults.get(index));

            activity.selectedLat = marker.getPosition().latitude;
            activity.selectedLng = marker.getPosition().longitude;

            activity.moveCamera(marker.getPosition().latitude, marker.getPosition().longitude, activity.zoom, true);
            marker.showInfoWindow();
            activity.showBookmarkButtons();

            // showBookmarkButtons has just made the bookmark button visible, so a result whose
            // exact location string is already in bookmarks hides it again.
            for (Place bp : activity.bookmarks) {
                if (activity.placeResults.get(index).getLocation().equals(bp.getLocation())) {
                    activity.bookmarkButton.setVisibility(View.GONE);
                }
            }
        } else if (activity.selectedPlace != null) {
            // Only the first entry of selectedMarkers is compared, and one must exist whenever
            // selectedPlace is set.
            if (marker.getPosition().equals(activity.selectedMarkers.get(0).getPosition())) { // Show info window
                activity.infoWindowAdapter.setPlace(activity.selectedPlace);
                activity.selectedLat = marker.getPosition().latitude;
                activity.selectedLng = marker.getPosition().longitude;

                // Animate camera position according to selected marker
                activity.moveCamera(marker.getPosition().latitude, marker.getPosition().longitude, activity.zoom, true);

                marker.showInfoWindow();
                activity.bookmarkButton.setVisibility(View.GONE);
                activity.directionsButton.setVisibility(View.VISIBLE);
            }
        }

        // Returning true consumes the tap, which skips the map's default centring and info window;
        // the code above does both itself.
        return true;
    }
}
