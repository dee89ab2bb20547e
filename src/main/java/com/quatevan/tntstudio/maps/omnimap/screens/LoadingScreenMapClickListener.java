/*
 * Leaves the loading screen for the map screen.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.content.Intent;
import android.view.View;

class LoadingScreenMapClickListener implements View.OnClickListener {
    final LoadingScreenActivity activity;

    LoadingScreenMapClickListener(LoadingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity, MapActivity.class);
        activity.startActivity(intent);
        // Finishing after the start takes the loading screen off the back stack, so Back from the
        // map does not return to it.
        activity.finish();
    }
}
