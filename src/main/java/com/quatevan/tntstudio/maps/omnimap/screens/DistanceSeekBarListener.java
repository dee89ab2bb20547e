/*
 * Mirrors the seek bar into activity.distance and its kilometre label while it moves, and saves
 * the value to preferences only when the touch ends.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.widget.SeekBar;

import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

class DistanceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MapActivity activity;

    DistanceSeekBarListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.distance = progress;
        // For example, progress 5 shows " 5 km".
        activity.distanceText.setText(" " + Integer.toString(activity.distance) + " km");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saving once on release means one preference write per drag rather than one per progress
        // step.
        AppHelper.putIntPref(activity, "omnimap", "distance", activity.distance);
    }
}
