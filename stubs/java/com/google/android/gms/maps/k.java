// Stand-in for the maps SDK's map-tap listener, under the name the app's code calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface k {
    void a(LatLng point);
}
