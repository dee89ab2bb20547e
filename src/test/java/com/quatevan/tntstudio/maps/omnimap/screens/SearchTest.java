/*
 * Exercises MapActivity's place search against the local test server. Each test starts from a
 * "restaurant" search whose 20 results are Diner 0 onward, then checks paging, clearing, find
 * mode, tapping results and markers, and route drawing. Results, map markers and right-drawer rows
 * share indexes, so index i is the same place in each. Asynchronous steps are awaited with
 * finishSearch or waitFor before asserting.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.util.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestBase {
    /**
     * Shared within a test and rebuilt for each one by open().
     */
    MapActivity activity;

    @Before
    public void open() throws Exception {
        startService();
        activity = openMap();
        search(activity, "restaurant");
    }

    @Test
    public void categoryTapListsAndMarksNearestPlaces() {
        // Only the first marker gets a bitmap icon; the rest keep a null bitmap.
        assertEquals(20, activity.placeResults.size());
        View row = activity.rightDrawerList.getAdapter().getView(1, null, activity.rightDrawerList);
        assertEquals("Diner 1", text(row, R.id.places_txt_name));
        assertEquals("1 Main St", text(row, R.id.places_txt_address));
        // 0.12km is about 0.0011° of latitude at 111.2 km per degree.
        assertEquals("0.12km", text(row, R.id.places_txt_distance));
        assertEquals(20, activity.map.markers.size());
        assertNotNull(activity.map.markers.get(0).options.icon.bitmap);
        assertNull(activity.map.markers.get(1).options.icon.bitmap);
    }

    @Test
    public void moreAppendsNextPageThenWarns() throws Exception {
        // The map's more button adds page two for 22 results. The list's more button then finds no
        // further page, appends nothing and shows warn_result.
        click(activity, R.id.map_btn_more_map);
        finishSearch(activity);
        assertEquals(22, activity.placeResults.size());
        assertEquals("Diner 21", activity.placeResults.get(21).getName());
        click(activity, R.id.map_btn_more);
        finishSearch(activity);
        assertEquals(22, activity.placeResults.size());
        assertEquals(activity.getString(R.string.warn_result), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesResultsAndNextSearchStartsFresh() throws Exception {
        // Clearing the list drops the results and the page token, so the next search begins again
        // at Diner 0; the clear button also removes markers and marks the next search fresh.
        click(activity, R.id.map_btn_clear_list);
        assertEquals(0, activity.placeResults.size());
        assertEquals("", AppConstants.pageToken);
        search(activity, "restaurant");
        assertEquals("Diner 0", activity.placeResults.get(0).getName());
        click(activity, R.id.map_btn_clear);
        assertEquals(0, activity.placeResults.size());
        assertEquals(0, activity.map.markers.size());
        assertTrue(AppConstants.freshSearch);
    }

    @Test
    public void findModeSearchesAroundTappedPoint() throws Exception {
        // Find mode shows its wrapper and empties results and markers until a map tap.
        shadowOf(activity).clickMenuItem(R.id.action_find);
        assertEquals(View.VISIBLE, activity.findWrapper.getVisibility());
        assertEquals(0, activity.placeResults.size());
        assertEquals(0, activity.map.markers.size());
        // The tap searches around the tapped point, so Diner 21 now comes first, and the wrapper
        // hides again.
        activity.map.mapClickListener.onMapClick(new LatLng(10.7991, 106.7009));
        finishSearch(activity);
        assertEquals(20, activity.placeResults.size());
        assertEquals("Diner 21", activity.placeResults.get(0).getName());
        assertEquals(View.GONE, activity.findWrapper.getVisibility());
    }

    @Test
    public void resultTapShowsPlaceAndButtons() {
        // Result 3 at 10.78 is 0.0031° north, so 0.34 km; the tap centres the camera there and
        // fills the info window.
        activity.rightDrawerList.performItemClick(null, 3, 0);
        assertEquals(new LatLng(10.78, 106.7009), activity.map.getCameraPosition().target);
        assertEquals("Diner 3", text(activity.map.infoWindow, R.id.marker_name));
        assertEquals("3 Main St", text(activity.map.infoWindow, R.id.marker_address));
        assertEquals("0.34 km", text(activity.map.infoWindow, R.id.marker_km));
        assertEquals(View.VISIBLE, activity.bookmarkButton.getVisibility());
        assertEquals(View.VISIBLE, activity.directionsButton.getVisibility());
        // After bookmarking, tapping the same result hides the bookmark button.
        click(activity, R.id.map_btn_bookmark);
        activity.rightDrawerList.performItemClick(null, 3, 0);
        assertEquals(View.GONE, activity.bookmarkButton.getVisibility());
    }

    @Test
    public void markerTapShowsItsPlace() {
        // Tapping marker 2 selects result 2 (lastIndex) and centres the camera on 10.779.
        activity.map.markerClickListener.onMarkerClick(activity.map.markers.get(2));
        assertEquals(2, activity.lastIndex);
        assertEquals("Diner 2", text(activity.map.infoWindow, R.id.marker_name));
        assertEquals(new LatLng(10.779, 106.7009), activity.map.getCameraPosition().target);
        assertEquals(View.VISIBLE, activity.bookmarkButton.getVisibility());
    }

    @Test
    public void directionsDrawRouteAndReplaceOldOne() throws Exception {
        // The route runs from the start (10.7769) to marker 5 (10.782); it is fetched
        // asynchronously, hence the wait.
        activity.map.markerClickListener.onMarkerClick(activity.map.markers.get(5));
        click(activity, R.id.map_btn_directions);
        waitFor(() -> activity.routePolyline != null);
        Polyline first = activity.routePolyline;
        assertEquals(new LatLng(10.7769, 106.7009), first.points.get(0));
        assertEquals(new LatLng(10.782, 106.7009), first.points.get(first.points.size() - 1));
        // A second request waits for a different Polyline object and leaves only one line on the
        // map.
        click(activity, R.id.map_btn_directions);
        waitFor(() -> activity.routePolyline != first);
        assertNotSame(first, activity.routePolyline);
        assertEquals(1, activity.map.polylines.size());
    }
}
