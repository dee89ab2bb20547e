// Stand-in for the maps SDK's CameraUpdateFactory, under the name the app's code calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class b {
    public static CameraUpdate a(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
