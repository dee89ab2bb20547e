/*
 * Holds a category row's text view as the row's tag.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.widget.TextView;

class CategoryViewHolder {
    TextView name;
}
