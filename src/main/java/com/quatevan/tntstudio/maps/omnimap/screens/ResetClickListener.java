/*
 * Does the same reset as the clear button: empties the search results and the map, then marks the
 * next search as fresh.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

import com.quatevan.tntstudio.maps.omnimap.util.AppConstants;

class ResetClickListener implements View.OnClickListener {
    final MapActivity activity;

    ResetClickListener(MapActivity activity) {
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
            // GoogleMap.clear() removes every overlay, so a drawn route line disappears too.
            activity.map.clear();
        }

        // Return to fresh search
        AppConstants.freshSearch = true;
        // With freshSearch true, PlaceSearchTask fetches and parses again instead of showing its
        // warning.
        AppConstants.pageToken = "";
    }
}
