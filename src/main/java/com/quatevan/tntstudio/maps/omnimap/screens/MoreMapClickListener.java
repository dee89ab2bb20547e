/*
 * Runs the same steps as MoreClickListener for a different control. It cancels the running search,
 * drops the route, and starts a PlaceSearchTask for categoryIndex with the paging state left
 * untouched.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

/**
 * Repeats the current category search from lastLocation while results are showing.
 */
class MoreMapClickListener implements View.OnClickListener {
    final MapActivity activity;

    MoreMapClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With an empty result list the tap does nothing.
        if (activity.placeResults.size() > 0) {
            if ((activity.searchTask != null)) {
                activity.searchTask.cancel(true);
            }
            if (activity.routePolyline != null) {
                activity.routePolyline.remove();
            }

            // categoryIndex is whatever the last category tap set, so this repeats that category
            // rather than choosing a new one.
            activity.searchTask = new PlaceSearchTask(activity, activity.lastLocation, activity.categories.get(activity.categoryIndex).getKey(), activity.progressBar);
            activity.searchTask.execute();

            activity.mode = 0;
        }
    }
}
