// Stand-in for the maps SDK's Marker, under the names the app's code calls: a() removes it,
// b() is its position, c() shows its info window.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.c;

public class d {
    private final c map;
    public final MarkerOptions options;

    public d(c map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void a() {
        map.markers.remove(this);
    }

    public LatLng b() {
        return options.position;
    }

    public void c() {
        map.showInfoWindow(this);
    }
}
