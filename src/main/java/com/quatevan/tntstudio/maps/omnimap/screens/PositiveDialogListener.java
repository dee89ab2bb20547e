/*
 * Dialog button handler that runs activity.deleteChecked() whatever button index it receives.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.content.DialogInterface;

class PositiveDialogListener implements DialogInterface.OnClickListener {
    final MapActivity activity;

    PositiveDialogListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteChecked();
    }
}
