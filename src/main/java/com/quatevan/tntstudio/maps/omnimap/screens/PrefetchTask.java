/*
 * Calls AppHelper.fetchText on a background thread with the strings passed to execute() and
 * ignores the result, so the loading screen's main thread is not blocked.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.os.AsyncTask;

import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

class PrefetchTask extends AsyncTask<String, Void, Void> {
    final LoadingScreenActivity activity;

    PrefetchTask(LoadingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... params) {
        AppHelper.fetchText(params);
        return null;
    }
}
