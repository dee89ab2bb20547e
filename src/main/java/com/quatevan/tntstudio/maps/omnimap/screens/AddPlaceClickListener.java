package com.quatevan.tntstudio.maps.omnimap.screens;

import android.view.View;

import com.quatevan.tntstudio.maps.omnimap.db.BookmarkStore;
import com.quatevan.tntstudio.maps.omnimap.model.TaggedPlace;
import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

/**
 * Copies the place at lastIndex into a new bookmark with a random id, then adds it to the list,
 * the database and the adapter.
 */
class AddPlaceClickListener implements View.OnClickListener {
    final MapActivity activity;

    AddPlaceClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Remove markers of bookmarked place from the map
        if (activity.bookmarks.size() > 0 && activity.selectedMarkers.size() > 0) {
            activity.selectedMarkers.get(0).remove();
            activity.selectedMarkers.clear();
        }

        // Generate unique id
        final String uid = AppHelper.randomUuid();

        // Create new place
        TaggedPlace bp = new TaggedPlace(uid);

        // Set place properties
        bp.setName(activity.placeResults.get(activity.lastIndex).getName());
        // lastIndex must point into the current placeResults; a marker or result tap sets it.
        bp.setVicinity(activity.placeResults.get(activity.lastIndex).getVicinity());
        bp.setLocation(activity.placeResults.get(activity.lastIndex).getLocation());
        bp.setRating(activity.placeResults.get(activity.lastIndex).getRating());
        bp.setIcon(activity.placeResults.get(activity.lastIndex).getIcon());

        BookmarkStore store = new BookmarkStore(activity);

        // Add into bookmarks list
        activity.bookmarks.add(bp);

        // With selectedPlace set, a later tap on the selected marker shows this bookmark.
        activity.selectedPlace = bp;
        // checkedStates runs parallel to bookmarks, one false per entry, so both lists must grow
        // together.
        activity.checkedStates.add(false);

        // Insert into database
        store.save(bp);

        // The adapter is notified only after both lists have changed.
        activity.bookmarkAdapter.notifyDataSetChanged();

        // Hide bookmark button
        activity.bookmarkButton.setVisibility(View.GONE);
    }
}
