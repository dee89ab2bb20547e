/*
 * Holds a bookmark row's child views, stored as the row's tag so BookmarkAdapter looks them up
 * once per inflated row.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BookmarkViewHolder {
    TextView name;
    RatingBar rating;
    TextView address;
    TextView distance;
    RelativeLayout place;
    CheckBox checkbox;
}
