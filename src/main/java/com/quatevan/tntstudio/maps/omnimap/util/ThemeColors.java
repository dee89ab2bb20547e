/*
 * Two parallel arrays of colour resource ids. A theme index selects the same entry from both, so
 * they must keep equal length and the same order.
 */
package com.quatevan.tntstudio.maps.omnimap.util;

import com.quatevan.tntstudio.maps.omnimap.R;

/**
 * The themes: colour resources, index for index a colour and its transparent variant.
 */
public class ThemeColors {
    public static final int[] primary = {R.color.blue_primary, R.color.red_primary,
            R.color.green_primary, R.color.purple_primary, R.color.orange_primary};
    public static final int[] transparent = {R.color.blue_primary_transparent,
            R.color.red_primary_transparent, R.color.green_primary_transparent,
            R.color.purple_primary_transparent, R.color.orange_primary_transparent};
}
