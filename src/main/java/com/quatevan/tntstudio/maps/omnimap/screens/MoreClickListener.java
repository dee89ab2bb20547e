/*
 * A tap asks for more results for the current category. While results are showing, it stops any
 * running search, removes the route, and starts a new PlaceSearchTask for categoryIndex around
 * lastLocation.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

/**
 * Re-runs the current category search from lastLocation, but only while results are showing.
 */
class MoreClickListener implements View.OnClickListener {
    final MapActivity activity;

    MoreClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // freshSearch and pageToken are not reset here, so the task uses whatever the last search
        // left.
        if (activity.placeResults.size() > 0) {
            if ((activity.searchTask != null)) {
                activity.searchTask.cancel(true);
            }
            if (activity.routePolyline != null) {
                activity.routePolyline.remove();
            }

            // Unlike a category tap, placeResults and the markers are left as they are before the
            // task starts.
            activity.searchTask = new PlaceSearchTask(activity, activity.lastLocation, activity.categories.get(activity.categoryIndex).getKey(), activity.progressBar);
            activity.searchTask.execute();

            activity.mode = 0;
        }
    }
}
