// Stand-in for the maps SDK's CameraPosition builder, under the name the app's code calls.
package com.google.android.gms.maps.model;

public class c {
    private LatLng target;
    private float zoom;

    public c a(LatLng target) {
        this.target = target;
        return this;
    }

    public c a(float zoom) {
        this.zoom = zoom;
        return this;
    }

    public CameraPosition a() {
        return new CameraPosition(target, zoom);
    }
}
