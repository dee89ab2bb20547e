/*
 * The launcher's entry screen. It sets a tap listener on the whole loading view and starts a
 * PrefetchTask on the web services' base address as soon as it is created.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.app.Activity;
import android.os.Bundle;

import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.util.AppConstants;

/**
 * The app's start: shows the loading screen, warms up the connection to the web services, and
 * opens the map on a tap.
 */
public class LoadingScreenActivity extends Activity {
    /**
     * Kept in a field so the running prefetch can be reached, as AppStartTest does when it waits
     * for it.
     */
    PrefetchTask prefetchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_screen);
        findViewById(R.id.loading_screen).setOnClickListener(new LoadingScreenMapClickListener(this));
        prefetchTask = new PrefetchTask(this);
        prefetchTask.execute(AppConstants.apiBase());
    }
}
