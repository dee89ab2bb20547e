// Stand-in for the maps SDK's map object: it keeps markers, lines, camera and listeners; taps and
// location fixes are delivered through the kept listeners.
package com.google.android.gms.maps;

import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    /** getInfoWindow gives the whole window, getInfoContents its contents. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public boolean myLocationEnabled;
    public CameraPosition position = new CameraPosition(new LatLng(0, 0), 2f);
    public InfoWindowAdapter infoWindowAdapter;
    public OnCameraChangeListener cameraChangeListener;
    public OnMapClickListener mapClickListener;
    public OnMarkerClickListener markerClickListener;
    public OnMyLocationChangeListener locationListener;
    public View infoWindow;
    FrameLayout surface;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        locationListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        position = update.position;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
        }
    }

    /** Here the camera arrives at once. */
    public void animateCamera(CameraUpdate update) {
        // getCameraPosition() gives the target right after the call; in the SDK it moves through
        // intermediate positions during the animation.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    /** Clears the markers and lines. */
    public void clear() {
        markers.clear();
        polylines.clear();
        showInfoWindow(null);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options.points);
        polylines.add(polyline);
        return polyline;
    }

    /** Shows the info window of the marker, or none for null. */
    public void showInfoWindow(Marker marker) {
        if (surface != null && infoWindow != null) {
            surface.removeView(infoWindow);
        }
        infoWindow = null;
        if (marker != null && infoWindowAdapter != null) {
            infoWindow = infoWindowAdapter.getInfoWindow(marker);
            if (infoWindow == null) {
                // Uses getInfoContents as the whole window; the SDK wraps those contents in its
                // default window frame.
                infoWindow = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (surface != null && infoWindow != null) {
            surface.addView(infoWindow);
        }
    }
}
