/*
 * Forwards a tap to the activity's toggleAllChecked. The listener holds no state beyond the
 * activity it was given.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

/**
 * Flips the checked state of all items through toggleAllChecked.
 */
class CheckAllClickListener implements View.OnClickListener {
    final MapActivity activity;

    CheckAllClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleAllChecked();
    }
}
