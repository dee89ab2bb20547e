/*
 * Comparator ordering KeyValuePair items by the natural order of their values, ignoring keys;
 * compare delegates to compareByName.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import java.util.Comparator;

import com.quatevan.tntstudio.maps.omnimap.model.KeyValuePair;

class PlaceNameComparator implements Comparator<KeyValuePair> {
    final MapActivity activity;

    PlaceNameComparator(MapActivity activity) {
        this.activity = activity;
    }

    public int compareByName(KeyValuePair p1, KeyValuePair p2) {
        return p1.getValue().compareTo(p2.getValue());
    }

    @Override
    public int compare(KeyValuePair p1, KeyValuePair p2) {
        return compareByName(p1, p2);
    }
}
