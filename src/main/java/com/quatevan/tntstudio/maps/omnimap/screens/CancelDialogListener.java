/*
 * Dialog button handler that only cancels the dialog it is attached to, whatever button index it
 * receives.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MapActivity activity;

    CancelDialogListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
