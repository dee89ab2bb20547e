/*
 * Builds nearby-search requests and parses their JSON into Place objects, sharing paging state
 * with the rest of the app through AppConstants. parsePlaces writes the next page token that the
 * following fetchPlacesPage call is meant to receive. It turns freshSearch off once a response
 * carries no token.
 */
package com.quatevan.tntstudio.maps.omnimap.util;

import android.content.Context;
import android.net.Uri;

import com.quatevan.tntstudio.maps.omnimap.model.Place;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The maps web service's nearby search, a page at a time.
 */
public class PlacesService {

    /** The response text of a nearby search around query ("lat,lng"), or null. */
    public static String fetchPlacesPage(String query, String placeType, String pageToken) {
        Uri.Builder uri = Uri.parse(AppConstants.apiBase() + "/place/nearbysearch/json").buildUpon()
                .appendQueryParameter("location", query)
                .appendQueryParameter("rankby", "distance")
                .appendQueryParameter("type", placeType);
        // The first page is asked for without a token; a non-empty token left by the last parse
        // fetches the following page.
        if (pageToken != null && !pageToken.isEmpty()) {
            uri.appendQueryParameter("pagetoken", pageToken);
        }
        return AppHelper.fetchText(uri.build().toString());
    }

    /**
     * The places of the response, in order. Keeps the next page's token in AppConstants.pageToken;
     * without one, AppConstants.freshSearch turns false, so no further page is asked for.
     */
    public static ArrayList<Place> parsePlaces(Context context, String response) {
        ArrayList<Place> places = new ArrayList<>();
        // Cleared up front so that a response which fails to parse leaves no stale token behind.
        AppConstants.pageToken = "";
        try {
            JSONObject json = new JSONObject(response == null ? "" : response);
            JSONArray results = json.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                // A result missing geometry, location, lat, lng or name throws, and the catch
                // below then drops the whole page, not just that result.
                JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
                Place place = new Place();
                place.setName(result.getString("name"));
                place.setVicinity(result.optString("vicinity"));
                place.setLocation(location.getDouble("lat") + "," + location.getDouble("lng"));
                // An absent rating is stored as 0, matching Place's rule that 0 means none.
                place.setRating((float) result.optDouble("rating", 0));
                place.setIcon(result.optString("icon"));
                places.add(place);
            }
            AppConstants.pageToken = json.optString("next_page_token");
        } catch (JSONException e) {
            places.clear();
        }
        // A page with a token leaves freshSearch as it was; the last page, or a failed parse, sets
        // it to false.
        if (AppConstants.pageToken.isEmpty()) {
            AppConstants.freshSearch = false;
        }
        return places;
    }
}
