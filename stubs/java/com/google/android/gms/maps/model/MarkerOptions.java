// Stand-in for the maps SDK's MarkerOptions, under the method names the app's code calls.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position;
    public String title, snippet;
    public BitmapDescriptor icon;

    public MarkerOptions a(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions b(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions a(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
