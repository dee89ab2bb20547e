/*
 * Builds a directions request from a map of coordinates and a travel mode, and fetches it on a
 * background thread. It decodes the first route's overview polyline into points and gives them to
 * MapActivity.drawRoute on the main thread. Any failure along the way ends as a null result, which
 * draws nothing.
 */
package com.quatevan.tntstudio.maps.omnimap.task;

import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.quatevan.tntstudio.maps.omnimap.screens.MapActivity;
import com.quatevan.tntstudio.maps.omnimap.util.AppConstants;
import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Fetches a route from the web service's directions in the background and hands its points to
 * the map activity, which draws it.
 */
public class DirectionsTask extends AsyncTask<Map, Void, ArrayList<LatLng>> {
    private final MapActivity activity;

    public DirectionsTask(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<LatLng> doInBackground(Map... params) {
        // Only the first argument is used. Its keys user_current_lat, user_current_long,
        // destination_lat, destination_long and directions_mode must be present, because a missing
        // one is written into the URL as "null".
        Map request = params[0];
        String url = Uri.parse(AppConstants.apiBase() + "/directions/json").buildUpon()
                .appendQueryParameter("origin", request.get("user_current_lat") + "," + request.get("user_current_long"))
                .appendQueryParameter("destination", request.get("destination_lat") + "," + request.get("destination_long"))
                .appendQueryParameter("mode", (String) request.get("directions_mode"))
                .build().toString();
        String response = AppHelper.fetchText(url);
        try {
            // A null response becomes an empty string, so it fails parsing like any other bad
            // body. An empty routes array fails at getJSONObject(0) in the same way.
            JSONObject route = new JSONObject(response == null ? "" : response).getJSONArray("routes").getJSONObject(0);
            return decodePolyline(route.getJSONObject("overview_polyline").getString("points"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<LatLng> points) {
        if (points != null) {
            activity.drawRoute(points);
        }
    }

    /** The points of an encoded polyline: 1e-5 degree deltas, zigzag, in 5-bit groups plus 63. */
    static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] values = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0, result = 0, chunk;
                do {
                    // Each character minus 63 gives a 6-bit chunk. Its low 5 bits are value bits,
                    // added lowest first, and a set 0x20 bit means another chunk follows.
                    chunk = encoded.charAt(index++) - 63;
                    result |= (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20);
                // Undoes the zigzag sign: for "A" the chunk is 2, which is even and gives 1; for
                // "@" it is 1, which is odd and gives ~0 = -1.
                values[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += values[0];
            lng += values[1];
            // The values are running deltas, so "A@A@" yields (0.00001, -0.00001) and then
            // (0.00002, -0.00002).
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
