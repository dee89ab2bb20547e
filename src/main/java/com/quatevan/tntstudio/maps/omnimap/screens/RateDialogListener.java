/*
 * Two-action callback for a rating prompt: a() saves the rate preference as true and opens the
 * app's store page, while b() closes the map activity.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.content.Intent;
import android.net.Uri;

import a.a.a.a.k;

import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

class RateDialogListener implements k {
    final MapActivity activity;

    RateDialogListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Store Don't Show again preferences
        AppHelper.putBooleanPref(activity, "omnimap", "rate", true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quatevan.tntstudio.maps.omnimap")));
    }

    @Override
    public void b() {
        activity.finish();
    }
}
