/*
 * Handles taps in the drawer list according to activity.mode. In mode 0 the position indexes
 * placeResults and placeMarkers; in mode 1 it indexes bookmarks. In both modes the camera moves to
 * the place, its info window opens, the drawer closes and the bookmark buttons are shown. For a
 * bookmark, a search-result marker at the same location is reused; otherwise a single selected
 * marker is drawn for it.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;
import android.widget.AdapterView;

import com.quatevan.tntstudio.maps.omnimap.model.Place;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final MapActivity activity;

    ResultItemClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.mode == 0) {
            // Locations are "lat,lng" strings, so "35.68,139.69" gives 35.68 here and 139.69 on
            // the next line.
            activity.selectedLat = Double.parseDouble(activity.placeResults.get(position).getLocation().split(",")[0]);
            activity.selectedLng = Double.parseDouble(activity.placeResults.get(position).getLocation().split(",")[1]);

            // lastIndex tells AddPlaceClickListener which result to bookmark, the same field a
            // marker tap sets.
            activity.lastIndex = position;
            activity.moveCamera(activity.selectedLat, activity.selectedLng, activity.zoom, true);
            activity.infoWindowAdapter.setPlace(activity.placeResults.get(position));
            // The position can index placeMarkers because PlaceSearchTask adds markers in the same
            // order as results.
            activity.placeMarkers.get(position).showInfoWindow();

            activity.drawerLayout.closeDrawer(activity.placeDrawer);

            // Show bookmark and find buttons
            activity.showBookmarkButtons();

            // Check if markers have been bookmarked
            for (Place bp : activity.bookmarks) {
                // Matching is by exact location string; a result already bookmarked has its
                // bookmark button hidden again.
                if (activity.placeResults.get(position).getLocation().equals(bp.getLocation())) {
                    activity.bookmarkButton.setVisibility(View.GONE);
                }
            }
        } else if (activity.mode == 1) {
            activity.selectedLat = Double.parseDouble(activity.bookmarks.get(position).getLocation().split(",")[0]);
            activity.selectedLng = Double.parseDouble(activity.bookmarks.get(position).getLocation().split(",")[1]);

            // The search result at the bookmark's location, or -1 when there is none
            int p = -1;
            // For example, with the bookmark at "1,2" and results at "0,0" and "1,2", p becomes 1
            // and that result's marker is reused.
            for (int i = 0; i < activity.placeResults.size(); i++) {
                if (activity.bookmarks.get(position).getLocation().equals(activity.placeResults.get(i).getLocation())) {
                    p = i;
                    break;
                }
            }

            // Add a selected marker
            if (p < 0) {
                // Added only when no search result is at the bookmark's location. Emptied first,
                // so index 0 below is the marker just added.
                if (activity.selectedMarkers.size() > 0) {
                    activity.selectedMarkers.get(0).remove();
                    activity.selectedMarkers.clear();
                }
                activity.addPlaceMarker(activity.bookmarks.get(position), activity.selectedMarkers);
            }

            activity.moveCamera(activity.selectedLat, activity.selectedLng, activity.zoom, true);
            activity.infoWindowAdapter.setPlace(activity.bookmarks.get(position));
            (p < 0 ? activity.selectedMarkers.get(0) : activity.placeMarkers.get(p)).showInfoWindow();

            // The drawer closes after the camera move, which leaves the map and the opened info
            // window in view.
            activity.drawerLayout.closeDrawer(activity.placeDrawer);

            // Show bookmark and find buttons
            activity.showBookmarkButtons();
        }
    }
}
