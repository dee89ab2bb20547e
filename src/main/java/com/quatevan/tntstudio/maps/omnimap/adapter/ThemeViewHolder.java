/*
 * Holds a theme row's swatch view as the row's tag.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.view.View;

class ThemeViewHolder {
    View view;
}
