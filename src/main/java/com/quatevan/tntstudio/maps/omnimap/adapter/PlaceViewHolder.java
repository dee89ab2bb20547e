/*
 * Holds a place row's child views as the row's tag.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

class PlaceViewHolder {
    TextView name;
    RatingBar rating;
    TextView address;
    TextView distance;
}
