// Stand-in for the maps SDK's map object, under the names the app's code calls: it keeps markers,
// lines, camera and listeners; taps and location fixes are delivered through the kept listeners.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.d;
import com.google.android.gms.maps.model.e;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<d> markers = new ArrayList<>();
    public final List<e> polylines = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public boolean myLocationEnabled;
    public CameraPosition position = new CameraPosition(new LatLng(0, 0), 2f);
    public i infoWindowAdapter;
    public j cameraChangeListener;
    public k mapClickListener;
    public l markerClickListener;
    public m locationListener;
    public View infoWindow;
    FrameLayout surface;

    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings d() {
        return uiSettings;
    }

    public void a(m listener) {
        locationListener = listener;
    }

    public void a(i adapter) {
        infoWindowAdapter = adapter;
    }

    public void a(j listener) {
        cameraChangeListener = listener;
    }

    public void a(k listener) {
        mapClickListener = listener;
    }

    public void a(l listener) {
        markerClickListener = listener;
    }

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        position = update.position;
        if (cameraChangeListener != null) {
            cameraChangeListener.a(position);
        }
    }

    /** Animates the camera; here it arrives at once. */
    public void b(CameraUpdate update) {
        a(update);
    }

    public CameraPosition b() {
        return position;
    }

    /** Clears the markers and lines. */
    public void c() {
        markers.clear();
        polylines.clear();
        showInfoWindow(null);
    }

    public d a(MarkerOptions options) {
        d marker = new d(this, options);
        markers.add(marker);
        return marker;
    }

    public e a(PolylineOptions options) {
        e polyline = new e(this, options.points);
        polylines.add(polyline);
        return polyline;
    }

    /** Shows the info window of the marker, or none for null. */
    public void showInfoWindow(d marker) {
        if (surface != null && infoWindow != null) {
            surface.removeView(infoWindow);
        }
        infoWindow = null;
        if (marker != null && infoWindowAdapter != null) {
            infoWindow = infoWindowAdapter.a(marker);
            if (infoWindow == null) {
                infoWindow = infoWindowAdapter.b(marker);
            }
        }
        if (surface != null && infoWindow != null) {
            surface.addView(infoWindow);
        }
    }
}
