// Stand-in for the maps SDK's Polyline, under the name the app's code calls: a() removes it.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.c;

import java.util.List;

public class e {
    private final c map;
    public final List<LatLng> points;

    public e(c map, List<LatLng> points) {
        this.map = map;
        this.points = points;
    }

    public void a() {
        map.polylines.remove(this);
    }
}
