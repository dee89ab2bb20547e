/*
 * Forwards a tap straight to the activity's confirmDelete. The listener keeps nothing but the
 * activity reference.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

/**
 * Opens the delete confirmation through confirmDelete.
 */
class DeleteClickListener implements View.OnClickListener {
    final MapActivity activity;

    DeleteClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelete();
    }
}
