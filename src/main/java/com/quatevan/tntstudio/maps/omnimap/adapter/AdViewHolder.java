/*
 * Holds an ad row's image and title views as the row's tag.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AdViewHolder {
    ImageView image;
    TextView title;
}
