// Stand-in for the maps SDK's my-location-change listener, under the name the app's code calls.
package com.google.android.gms.maps;

import android.location.Location;

public interface m {
    void a(Location location);
}
