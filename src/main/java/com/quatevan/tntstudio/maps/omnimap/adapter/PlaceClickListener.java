/*
 * Forwards a click on a bookmark row's place area to MapActivity.selectPlace with the row position
 * captured at bind time.
 */
package com.quatevan.tntstudio.maps.omnimap.adapter;

import android.view.View;

class PlaceClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        adapter.activity.selectPlace(position);
    }

    final BookmarkAdapter adapter;
    final int position;

    PlaceClickListener(BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
