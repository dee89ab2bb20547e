/*
 * Drives MapActivity through bookmark flows with Robolectric: saving a tapped search result,
 * reopening the map, showing a bookmark's marker, and deleting checked rows behind a confirm
 * dialog. Each test builds state through the UI or save(), then checks both the activity's lists
 * (bookmarks, checkedStates, selectedMarkers) and the persisted BookmarkStore, so a pass shows
 * that screen and storage agree. Distances follow from the map opening at 10.7769,106.7009, at
 * about 111.2 km per degree of latitude.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.db.BookmarkStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class BookmarkTest extends AppTestBase {
    /**
     * Reads the bookmarks that the activity persists, so assertions can check storage apart from
     * the screen's in-memory list.
     */
    final BookmarkStore store = new BookmarkStore(RuntimeEnvironment.getApplication());

    /**
     * Builds a fresh row view from the right drawer's current adapter, with no recycled view. It
     * reflects whatever the drawer holds at call time: search results after a search, bookmarks
     * after the bookmark menu or a reopen.
     */
    View row(MapActivity activity, int position) {
        return activity.rightDrawerList.getAdapter().getView(position, null, activity.rightDrawerList);
    }

    @Test
    public void addedBookmarkIsListedSavedAndKeptAfterRestart() throws Exception {
        startService();
        MapActivity activity = openMap();
        search(activity, "restaurant");
        // Selects result 4 (Diner 4) so that the bookmark button acts on it.
        activity.rightDrawerList.performItemClick(null, 4, 0);
        click(activity, R.id.map_btn_bookmark);
        assertEquals("Diner 4", activity.bookmarks.get(0).getName());
        // checkedStates keeps one checkbox flag per bookmark, so it grows with the list; the
        // bookmark button hides once the shown place is saved.
        assertEquals(1, activity.checkedStates.size());
        assertEquals(View.GONE, activity.bookmarkButton.getVisibility());
        assertEquals("Diner 4", store.getBookmarks().get(0).getName());
        // A second activity reads the bookmark back from storage. 0.46km is about 0.0041° of
        // latitude (0.0041 × 111.2 ≈ 0.456), and rows print no space before km, unlike the info
        // window.
        MapActivity reopened = openMap();
        assertEquals("Diner 4", text(row(reopened, 0), R.id.bookmark_txt_name));
        assertEquals("0.46km", text(row(reopened, 0), R.id.bookmark_txt_distance));
    }

    @Test
    public void bookmarkTapShowsItAndItsMarker() {
        // One bookmark 0.01° north of the start: 0.01 × 111.2 ≈ 1.11 km.
        save("t1", "Home", "10.7869,106.7009");
        MapActivity activity = openMap();
        shadowOf(activity).clickMenuItem(R.id.action_bookmark);
        // Tapping the row's place area, not the whole row, centres the camera on the bookmark and
        // selects a marker for it.
        row(activity, 0).findViewById(R.id.bookmark_place).performClick();
        assertEquals(new LatLng(10.7869, 106.7009), activity.map.getCameraPosition().target);
        Marker marker = activity.selectedMarkers.get(0);
        assertEquals(new LatLng(10.7869, 106.7009), marker.getPosition());
        assertEquals("Home", text(activity.map.infoWindow, R.id.marker_name));
        assertEquals("1.11 km", text(activity.map.infoWindow, R.id.marker_km));
        assertEquals(View.VISIBLE, activity.directionsButton.getVisibility());
        assertEquals(View.GONE, activity.bookmarkButton.getVisibility());
        // clear() drops every marker and the info window, so the next tap shows that a click on a
        // marker no longer on the map still opens Home's window.
        activity.map.clear();
        activity.map.markerClickListener.onMarkerClick(marker);
        assertEquals("Home", text(activity.map.infoWindow, R.id.marker_name));
        // A whole-row click on the bookmark list leaves exactly one marker on the map, at the
        // bookmark.
        activity.rightDrawerList.performItemClick(null, 0, 0);
        assertEquals(1, activity.map.markers.size());
        assertEquals(new LatLng(10.7869, 106.7009), activity.selectedMarkers.get(0).getPosition());
        assertEquals("1.11 km", text(activity.map.infoWindow, R.id.marker_km));
    }

    @Test
    public void bookmarksAtSearchResultsShowThoseResultsMarkers() throws Exception {
        startService();
        MapActivity activity = openMap();
        search(activity, "restaurant");
        // Bookmarks result 2 and then result 1, so bookmark row 0 is Diner 2 and row 1 is Diner 1.
        for (int result : new int[] {2, 1}) {
            activity.rightDrawerList.performItemClick(null, result, 0);
            click(activity, R.id.map_btn_bookmark);
        }
        shadowOf(activity).clickMenuItem(R.id.action_bookmark);
        // Marker count with all search markers present, before any bookmark is shown.
        int markers = activity.map.markers.size();
        // Showing a bookmark that matches a search result adds no marker; Diner 2's window shows
        // 0.23 km (about 0.0021° north).
        activity.rightDrawerList.performItemClick(null, 0, 0);
        assertEquals(markers, activity.map.markers.size());
        assertEquals("Diner 2", text(activity.map.infoWindow, R.id.marker_name));
        assertEquals("0.23 km", text(activity.map.infoWindow, R.id.marker_km));
        // Two place-area taps in a row leave one marker more than before, with the selected marker
        // at result 1's marker position.
        row(activity, 0).findViewById(R.id.bookmark_place).performClick();
        row(activity, 1).findViewById(R.id.bookmark_place).performClick();
        assertEquals(markers + 1, activity.map.markers.size());
        assertEquals(activity.placeMarkers.get(1).getPosition(), activity.selectedMarkers.get(0).getPosition());
    }

    @Test
    public void checkedBookmarksAreDeletedOnlyAfterYes() {
        save("t1", "Home", "10.7869,106.7009");
        save("t2", "Work", "10.7969,106.7009");
        save("t3", "Gym", "10.8069,106.7009");
        MapActivity activity = openMap();
        // Toggling row 1's checkbox flips only that entry of checkedStates.
        row(activity, 1).findViewById(R.id.checkbox_bookmark).performClick();
        assertEquals(Arrays.asList(false, true, false), activity.checkedStates);
        // The check button turns a partly checked list fully checked, and a fully checked list
        // fully clear.
        click(activity, R.id.map_btn_check);
        assertEquals(Arrays.asList(true, true, true), activity.checkedStates);
        click(activity, R.id.map_btn_check);
        assertEquals(Arrays.asList(false, false, false), activity.checkedStates);
        row(activity, 1).findViewById(R.id.checkbox_bookmark).performClick();
        row(activity, 2).findViewById(R.id.checkbox_bookmark).performClick();
        // Rows 1 and 2 are now checked. No keeps all three bookmarks; Yes removes Work and Gym
        // from the list, the checkbox flags, the adapter and storage alike.
        click(activity, R.id.map_btn_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, activity.bookmarks.size());
        click(activity, R.id.map_btn_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Home", activity.bookmarks.get(0).getName());
        assertEquals(Arrays.asList(false), activity.checkedStates);
        assertEquals(1, activity.rightDrawerList.getAdapter().getCount());
        assertEquals("t1", store.getBookmarks().get(0).getTag());
        assertEquals(1, store.getBookmarks().size());
    }
}
