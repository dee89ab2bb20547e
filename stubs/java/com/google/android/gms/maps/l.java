// Stand-in for the maps SDK's marker-tap listener, under the name the app's code calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.d;

public interface l {
    boolean a(d marker);
}
