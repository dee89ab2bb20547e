/*
 * Tests the map screen's back handling. A first press only toasts the exit hint, and a second
 * press shortly after offers rating unless the rate flag is set. The dialog's buttons either
 * record the rating and open the app's store page, or finish the map after saving the zoom.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BackAndRateTest extends AppTestBase {
    MapActivity activity;

    @Before
    public void open() throws Exception {
        java.lang.reflect.Field last = MapActivity.class.getDeclaredField("lastBackPressTime");
        last.setAccessible(true);
        // lastBackPressTime is static, so it survives between tests in one process. Resetting it
        // keeps an earlier test's press from counting as this test's first.
        last.set(null, 0L);
        activity = openMap();
    }

    @Test
    public void secondPressOffersRatingAndRateOpensStore() {
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button both sets the rate flag and starts a VIEW intent whose query names
        // the app's package.
        assertTrue(AppHelper.getBooleanPref(activity, "omnimap", "rate"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("id=com.quatevan.tntstudio.maps.omnimap", store.getData().getQuery());
    }

    @Test
    public void cancelClosesMapAndSavesZoom() {
        // Zoom 16 is set so the saved value can be told apart from the 0 default read back below.
        activity.moveCamera(10.7769, 106.7009, 16f, false);
        activity.onBackPressed();
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(16f, AppHelper.getFloatPref(activity, "omnimap", "zoom", 0), 0);
    }

    @Test
    public void onceRatedSecondPressExitsAndLatePressWarnsAgain() throws Exception {
        AppHelper.putBooleanPref(activity, "omnimap", "rate", true);
        activity.onBackPressed();
        // A 2.1 s gap is long enough that the next press warns again instead of exiting, so a
        // third, immediate press is needed to exit.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
    }
}
