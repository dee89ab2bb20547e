/*
 * Shows a list of places passed in the launching intent. Distances are measured from the latitude
 * and longitude also passed in its extras, and row clicks go to a listener given this activity.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.adapter.PlaceAdapter;
import com.quatevan.tntstudio.maps.omnimap.model.Place;

import java.util.ArrayList;

public class PlaceListActivity extends AppCompatActivity {

    private ListView placesList;
    ArrayList<Place> places;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle("");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_list);
        placesList = (ListView) findViewById(R.id.places_listview);
        // The intent must carry extras with a serializable ArrayList under "places". Without any
        // extras, getExtras returns null and this line throws.
        places = (ArrayList) getIntent().getExtras().getSerializable("places");
        // getDouble returns 0.0 when a key is missing, so absent coordinates measure distances
        // from 0,0.
        double lat = getIntent().getExtras().getDouble("lat");
        double lng = getIntent().getExtras().getDouble("lng");
        Location userLocation = new Location("");
        userLocation.setLatitude(lat);
        userLocation.setLongitude(lng);
        PlaceAdapter placesListAdapter = new PlaceAdapter(this, places, userLocation);
        placesList.setAdapter(placesListAdapter);
        placesList.setOnItemClickListener(new PlaceResultClickListener(this));
    }
}
