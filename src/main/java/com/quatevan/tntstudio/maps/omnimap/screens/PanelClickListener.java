package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

/**
 * Opens the delete confirmation through confirmDelete.
 */
class PanelClickListener implements View.OnClickListener {
    final MapActivity activity;

    PanelClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelete();
    }
}
