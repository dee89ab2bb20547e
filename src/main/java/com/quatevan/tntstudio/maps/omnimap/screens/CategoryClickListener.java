/*
 * Handles a tap on a category in the drawer. It stops any running search, removes the drawn route,
 * resets the shared paging state in AppConstants, and clears the old results and their map
 * markers. It then starts a PlaceSearchTask for the tapped category around lastLocation, closes
 * the drawer and switches the screen to result mode.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.maps.model.Marker;

import com.quatevan.tntstudio.maps.omnimap.util.AppConstants;

/**
 * Starts a fresh search for the tapped category around lastLocation, replacing any running search
 * and the old results.
 */
class CategoryClickListener implements AdapterView.OnItemClickListener {
    final MapActivity activity;

    CategoryClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A cancelled AsyncTask never reaches onPostExecute, so the old search cannot append to
        // the lists cleared below.
        if ((activity.searchTask != null)) {
            activity.searchTask.cancel(true);
        }
        if (activity.routePolyline != null) {
            // The route belongs to the old results, so it is removed along with them.
            activity.routePolyline.remove();
        }
        // Get place type
        activity.categoryIndex = position;

        // Perform fresh search
        AppConstants.freshSearch = true;
        // Both statics are reset before the task is created, because PlaceSearchTask reads them.
        AppConstants.pageToken = "";

        // Clear place results and markers
        if (activity.placeResults.size() > 0) {
            activity.placeResults.clear();
        }

        if (activity.placeMarkers.size() > 0) {
            for (Marker m : activity.placeMarkers) {
                // Removing each marker takes it off the map; clearing the list alone would leave
                // the markers drawn.
                m.remove();
            }
            activity.placeMarkers.clear();
        }

        // position indexes categories, so the label shown is the value of the same pair whose key
        // is searched below.
        activity.categoryText.setText(activity.categories.get(activity.categoryIndex).getValue());

        // Perform places search
        activity.searchTask = new PlaceSearchTask(activity, activity.lastLocation, activity.categories.get(position).getKey(), activity.progressBar);
        activity.searchTask.execute();

        // Close drawer layout
        activity.drawerLayout.closeDrawer(Gravity.START);

        // Mode 0 makes ResultItemClickListener index placeResults rather than bookmarks.
        activity.mode = 0;
    }
}
