/*
 * Empties the search results and the map, then resets the shared paging state so the next search
 * starts over.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

import com.quatevan.tntstudio.maps.omnimap.util.AppConstants;

class ClearClickListener implements View.OnClickListener {
    final MapActivity activity;

    ClearClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clear search results
        if (activity.placeResults.size() > 0 && activity.placeListAdapter != null) {
            activity.placeResults.clear();
            activity.placeListAdapter.notifyDataSetChanged();
        }

        // Clear place markers
        if (activity.infoWindowAdapter != null) {
            activity.placeMarkers.clear();
            // GoogleMap.clear() removes every marker and polyline on the map, not only those
            // tracked in placeMarkers.
            activity.map.clear();
        }

        // Return to fresh search
        AppConstants.freshSearch = true;
        // With freshSearch true, PlaceSearchTask fetches and parses again instead of showing its
        // warning.
        AppConstants.pageToken = "";
    }
}
