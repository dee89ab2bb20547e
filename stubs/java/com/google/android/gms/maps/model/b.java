// Stand-in for the maps SDK's BitmapDescriptorFactory, under the name the app's code calls.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class b {
    public static BitmapDescriptor a(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0f);
    }

    /** The default marker in that hue. */
    public static BitmapDescriptor a(float hue) {
        return new BitmapDescriptor(null, hue);
    }
}
