// Stand-in for the maps SDK's info-window adapter, under the name the app's code calls:
// a() gives the whole window, b() its contents.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.d;

public interface i {
    View a(d marker);

    View b(d marker);
}
