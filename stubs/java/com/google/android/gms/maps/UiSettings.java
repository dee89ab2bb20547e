// Stand-in for the maps SDK's UI settings (zoom controls, compass, my-location button, map
// toolbar): there is no map drawn here to show them on, so they are taken and ignored.
package com.google.android.gms.maps;

public class UiSettings {
    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void c(boolean enabled) {
    }

    public void d(boolean enabled) {
    }
}
