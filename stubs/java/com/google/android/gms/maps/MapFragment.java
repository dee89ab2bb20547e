// Stand-in for the maps SDK's MapFragment: the map is not rendered; its view is a blank surface on
// which the map stand-in shows the info window.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    /** The map, also before the view exists. */
    public GoogleMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map.surface = new FrameLayout(inflater.getContext());
        return map.surface;
    }
}
