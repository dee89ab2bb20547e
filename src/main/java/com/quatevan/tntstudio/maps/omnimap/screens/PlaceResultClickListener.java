/*
 * Returns the tapped place to the calling activity. Its location string is split into latitude and
 * longitude and packed with the list position into the result Intent, then the list screen closes
 * with RESULT_OK.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class PlaceResultClickListener implements AdapterView.OnItemClickListener {
    final PlaceListActivity activity;

    PlaceResultClickListener(PlaceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Locations are "lat,lng" strings, so "40.7,-74.0" gives 40.7 here and -74.0 on the next
        // line.
        final double selectedLat = Double.parseDouble(activity.places.get(position).getLocation().split(",")[0]);
        final double selectedLng = Double.parseDouble(activity.places.get(position).getLocation().split(",")[1]);

        // Set location to selected place
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();

        bundle.putDouble("lat", selectedLat);
        bundle.putDouble("lng", selectedLng);
        // pos lets the caller find the tapped item again in its own list.
        bundle.putInt("pos", position);

        intent.putExtras(bundle);

        activity.setResult(Activity.RESULT_OK, intent);
        // Close activity
        activity.finish();
    }
}
