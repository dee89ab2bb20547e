/*
 * Supplies the content of Google Maps info windows. getInfoWindow returns null, so the map keeps
 * its default frame and calls getInfoContents. That method inflates a new view on each call and
 * fills it from the single held place. It measures the distance from the stored coordinates to the
 * position of the marker it receives. Callers swap the place with setPlace before a window opens.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.model.Place;
import com.quatevan.tntstudio.maps.omnimap.screens.MapActivity;
import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

/**
 * The single place this adapter holds is drawn for whatever marker getInfoContents receives.
 */
public class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {
    private Context context;
    private Place place;
    // "lat,lng" of the point distances are measured from
    private String coordinates;
    private MapActivity activity;

    public MarkerInfoAdapter(Context c, MapActivity a, Place item, String str) {
        context = c;
        place = item;
        coordinates = str;
        activity = a;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map use its default window frame and ask getInfoContents for
        // the inside.
        return null;
    }

    /**
     * getInfoContents shows this place for whichever marker it is given, so set the matching place
     * first.
     */
    public void setPlace(Place item) {
        place = item;
    }

    @Override
    public View getInfoContents(Marker marker) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call, so nothing from an earlier marker carries over.
        View markerView = inflater.inflate(R.layout.marker_layout, null);

        TextView name = (TextView) markerView.findViewById(R.id.marker_name);
        TextView vicinity = (TextView) markerView.findViewById(R.id.marker_address);
        TextView distance = (TextView) markerView.findViewById(R.id.marker_km);
        RatingBar rating = (RatingBar) markerView.findViewById(R.id.marker_rating);

        // The bar shows at most five stars.
        rating.setMax(5);

        // With no place set, the inflated layout is returned with its default contents.
        if (place != null) {
            name.setText(place.getName());
            name.setTextColor(context.getResources().getColor(
                    AppHelper.getIntPref(context, "omnimap",
                            "app_theme",
                            R.color.blue_primary)));
            vicinity.setText(place.getVicinity());

            // The distance uses the marker's position, not the place's own location string.
            double lat2 = marker.getPosition().latitude;
            double lng2 = marker.getPosition().longitude;
            // coordinates is split on the comma; for example "10.0,20.0" gives an origin of
            // latitude 10.0 and longitude 20.0.
            double distance_num = AppHelper.distanceKm(Double.parseDouble(coordinates.split(",")[0]),
                    Double.parseDouble(coordinates.split(",")[1]), lat2, lng2);
            distance.setText(String.format("%.2f", distance_num) + " km");

            // A rating of 0 hides the bar. No else-branch reset is needed, because the view is
            // always newly inflated.
            if (place.getRating() == 0) {
                rating.setVisibility(View.GONE);
            } else {
                rating.setRating(place.getRating());
            }
        }

        return markerView;
    }
}
