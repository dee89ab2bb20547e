/*
 * Runs a places search for a query point and place type. The fetch happens on a background thread,
 * while parsing, marker creation and the drawer list setup follow on the main thread. Results and
 * their markers are appended to placeResults and placeMarkers in the same order, which keeps their
 * indices aligned for marker and list taps. When the shared freshSearch flag is false, nothing is
 * fetched and only a warning toast is shown.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.location.Location;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.maps.model.Marker;

import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.adapter.PlaceAdapter;
import com.quatevan.tntstudio.maps.omnimap.model.Place;
import com.quatevan.tntstudio.maps.omnimap.util.AppConstants;
import com.quatevan.tntstudio.maps.omnimap.util.PlacesService;

import java.util.ArrayList;

/**
 * Raw AsyncTask: execute() is called without arguments and the result is null, so all data passes
 * through activity fields.
 */
class PlaceSearchTask extends AsyncTask {

    private String query;
    private String placeType;
    private ProgressBar progressBar;

    final MapActivity activity;

    public PlaceSearchTask(MapActivity activity, String query, String placeType, ProgressBar progressBar) {
        this.activity = activity;
        this.query = query;
        this.placeType = placeType;
        this.progressBar = progressBar;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // freshSearch is checked again in onPostExecute; the clear and reset buttons set it back
        // to true.
        if (AppConstants.freshSearch) {
            // The raw response is handed over in activity.placesResponse. AsyncTask makes this write
            // visible to onPostExecute.
            activity.placesResponse = PlacesService.fetchPlacesPage(query, placeType, AppConstants.pageToken);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object o) {

        if (AppConstants.freshSearch) {
            final ArrayList<Place> places = PlacesService.parsePlaces(activity, activity.placesResponse);
            final ArrayList<Marker> markers = new ArrayList<Marker>();

            // Results are appended rather than replaced, so a later page adds to the existing
            // list.
            activity.placeResults.addAll(places);

            for (Place p : places) {
                activity.addPlaceMarker(p, markers);
            }

            // Markers join placeMarkers in the same order as their places joined placeResults.
            activity.placeMarkers.addAll(markers);
            progressBar.setVisibility(ProgressBar.GONE);

            // The provider name is empty; this Location only carries the current coordinates into
            // PlaceAdapter.
            Location location = new Location("");
            location.setLatitude(activity.currentLat);
            location.setLongitude(activity.currentLng);

            activity.rightDrawerTitle.setText(activity.getResources().getString(R.string.places));
            // A new adapter over the whole placeResults list replaces any earlier one each time
            // results arrive.
            activity.placeListAdapter = new PlaceAdapter(activity, activity.placeResults, location);
            activity.rightDrawerList.setAdapter(activity.placeListAdapter);
            activity.hideBookmarkButtons();
            activity.checkButton.setVisibility(View.GONE);
            activity.deleteButton.setVisibility(View.GONE);
            activity.moreButton.setVisibility(View.VISIBLE);
            activity.clearListButton.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.warn_result), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(ProgressBar.GONE);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs on the main thread before doInBackground, so the progress bar shows
        // before the fetch starts.
        progressBar.setVisibility(View.VISIBLE);
    }
}
