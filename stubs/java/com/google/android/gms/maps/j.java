// Stand-in for the maps SDK's camera-change listener, under the name the app's code calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface j {
    void a(CameraPosition position);
}
