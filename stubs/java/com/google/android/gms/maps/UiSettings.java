// Stand-in for the maps SDK's UI settings (zoom controls, compass, my-location button, toolbar).
package com.google.android.gms.maps;

public class UiSettings {
    public boolean zoomControls, compass, myLocationButton, mapToolbar;

    public void a(boolean enabled) {
        zoomControls = enabled;
    }

    public void b(boolean enabled) {
        compass = enabled;
    }

    public void c(boolean enabled) {
        myLocationButton = enabled;
    }

    public void d(boolean enabled) {
        mapToolbar = enabled;
    }
}
