/*
 * Checks MapActivity's start-up and chrome with Robolectric: restored preferences and bookmarks,
 * the category and distance controls, drawer toggling from the menu, the theme picker, the store
 * link and the saving of location fixes. Preferences are written or read through AppHelper in the
 * "omnimap" file under the keys the activity uses. Each test either seeds a key before openMap()
 * or reads it back after an action, and reopening the activity then shows whether the value
 * survives.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.model.KeyValuePair;
import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MapScreenTest extends AppTestBase {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads a view's solid background colour; it throws ClassCastException if the background is
     * not a ColorDrawable, so the themed views are expected to carry plain colours.
     */
    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void opensWithSavedStateCategoriesAndBookmarks() {
        // Zoom 12 is saved before the activity opens, so the camera must restore it rather than
        // use its own default.
        AppHelper.putFloatPref(app, "omnimap", "zoom", 12);
        save("t1", "Home", "10.7869,106.7009");
        MapActivity activity = openMap();
        View toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(((android.widget.Toolbar) toolbar).getMenu().findItem(R.id.action_category));
        assertEquals(app.getColor(R.color.blue_primary), background(toolbar));
        // The category drawer lists KeyValuePair items whose values are display names; ATM at
        // index 0 is also the category shown as selected on start.
        ListView categories = activity.findViewById(R.id.left_drawer);
        assertEquals("ATM", ((KeyValuePair) categories.getAdapter().getItem(0)).getValue());
        assertEquals("Supermarket", ((KeyValuePair) categories.getAdapter().getItem(9)).getValue());
        assertEquals("ATM", activity.categoryText.getText().toString());
        // The distance text carries a leading space; this test saves no distance.
        assertEquals(" 2 km", activity.distanceText.getText().toString());
        // The map opens at 10.7769,106.7009, so the bookmark 0.01° north shows 1.11km in its row.
        assertEquals(new LatLng(10.7769, 106.7009), activity.map.getCameraPosition().target);
        assertEquals(12f, activity.map.getCameraPosition().zoom, 0);
        View row = activity.rightDrawerList.getAdapter().getView(0, null, activity.rightDrawerList);
        assertEquals("Home", text(row, R.id.bookmark_txt_name));
        assertEquals("1.11km", text(row, R.id.bookmark_txt_distance));
        // A non-null request shows that the activity called loadAd on the banner.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
    }

    @Test
    public void menuOpensAndClosesDrawers() {
        MapActivity activity = openMap();
        View left = activity.findViewById(R.id.map_drawer_left);
        View right = activity.findViewById(R.id.map_drawer_right);
        // Drawers start hidden, and the category item toggles the left drawer open and closed.
        assertEquals(View.GONE, left.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_category);
        assertEquals(View.VISIBLE, left.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_category);
        assertEquals(View.GONE, left.getVisibility());
        // The place item opens the right drawer with its search-list buttons (more, clear list)
        // and hides delete. The bookmark item then closes that drawer, shows check and delete, and
        // hides more.
        shadowOf(activity).clickMenuItem(R.id.action_place);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(View.VISIBLE, activity.moreButton.getVisibility());
        assertEquals(View.VISIBLE, activity.clearListButton.getVisibility());
        assertEquals(View.GONE, activity.deleteButton.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_bookmark);
        assertEquals(View.GONE, right.getVisibility());
        assertEquals(View.VISIBLE, activity.checkButton.getVisibility());
        assertEquals(View.VISIBLE, activity.deleteButton.getVisibility());
        assertEquals(View.GONE, activity.moreButton.getVisibility());
    }

    @Test
    public void distanceIsShownSavedOnDragEndAndRestored() {
        MapActivity activity = openMap();
        SeekBar seekBar = activity.findViewById(R.id.seekbar_distance);
        // setProgress updates the label at once but saves nothing, since the pref still reads 2;
        // only the end of a drag persists the distance.
        seekBar.setProgress(7);
        assertEquals(" 7 km", activity.distanceText.getText().toString());
        assertEquals(2, AppHelper.getIntPref(app, "omnimap", "distance", 2));
        // onStopTrackingTouch is called by hand because setProgress fires no drag callbacks; a
        // fresh map then shows the saved 7.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(" 7 km", openMap().distanceText.getText().toString());
    }

    @Test
    public void themePickSavesAndRecolours() {
        MapActivity activity = openMap();
        // Picks the second entry of the theme list.
        shadowOf(activity).clickMenuItem(R.id.action_theme);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.theme_list)).performItemClick(null, 1, 0);
        // The prefs hold colour resource ids, not resolved colours, for the solid and transparent
        // variants; the views then get the resolved colours, and the dialog closes.
        assertEquals(R.color.red_primary, AppHelper.getIntPref(app, "omnimap", "app_theme", 0));
        assertEquals(R.color.red_primary_transparent, AppHelper.getIntPref(app, "omnimap", "app_theme_transparent", 0));
        assertEquals(app.getColor(R.color.red_primary), background(activity.findViewById(R.id.toolbar)));
        assertEquals(app.getColor(R.color.red_primary), background(activity.findViewById(R.id.map_leftdrawer_title)));
        assertEquals(app.getColor(R.color.red_primary_transparent), background(activity.bookmarkButton));
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void moreAppsOpensStorePage() {
        MapActivity activity = openMap();
        // The more-apps item starts an ACTION_VIEW intent whose URI host is the Play store site.
        shadowOf(activity).clickMenuItem(R.id.action_moreapps);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("play.google.com", intent.getData().getHost());
    }

    @Test
    public void locationFixIsSavedAndCameraKeepsZoom() {
        MapActivity activity = openMap();
        Location fix = new Location("gps");
        fix.setLatitude(10.5);
        fix.setLongitude(106.25);
        // A fix is stored as "lat,lng" text under last_location.
        activity.map.locationListener.onMyLocationChange(fix);
        assertEquals("10.5,106.25", AppHelper.getStringPref(app, "omnimap", "last_location", ""));
        // A camera change pushes its zoom into activity.zoom, and moveCamera called with that zoom
        // keeps it at 17.
        activity.map.cameraChangeListener.onCameraChange(new CameraPosition(new LatLng(1, 2), 17f));
        assertEquals(17f, activity.zoom, 0);
        activity.moveCamera(3, 4, activity.zoom, true);
        assertEquals(17f, activity.map.getCameraPosition().zoom, 0);
        // A new activity opens at the saved fix instead of at 10.7769,106.7009.
        MapActivity reopened = org.robolectric.Robolectric.buildActivity(MapActivity.class).setup().get();
        assertEquals(new LatLng(10.5, 106.25), reopened.map.getCameraPosition().target);
    }
}
