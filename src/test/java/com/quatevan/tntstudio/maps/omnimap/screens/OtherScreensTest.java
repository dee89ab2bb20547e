/*
 * Covers two smaller screens. PlaceListActivity is started with an intent carrying places plus a
 * lat/lng origin; it lists distances and returns the tapped place as its result. AdAdapter builds
 * rows that load an image from the test server and keep a placeholder when loading fails.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.adapter.AdAdapter;
import com.quatevan.tntstudio.maps.omnimap.model.Ad;
import com.quatevan.tntstudio.maps.omnimap.model.Place;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

public class OtherScreensTest extends AppTestBase {

    /**
     * Builds a Place whose vicinity comes from its name and whose location is "lat,lng" text.
     */
    static Place place(String name, String location) {
        Place place = new Place();
        place.setName(name);
        place.setVicinity(name + " Road");
        place.setLocation(location);
        return place;
    }

    @Test
    public void placeListShowsDistancesAndReturnsTappedPlace() {
        // Place B sits 0.5° north and 0.5° east of the 1,2 origin, about 55.6 km each way near the
        // equator, so √2 × 55.6 ≈ 78.62km.
        Intent intent = new Intent().putExtra("places", new ArrayList<>(Arrays.asList(place("A", "1,2"), place("B", "1.5,2.5"))))
                .putExtra("lat", 1.0).putExtra("lng", 2.0);
        PlaceListActivity activity = Robolectric.buildActivity(PlaceListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.places_listview);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("B", text(row, R.id.places_txt_name));
        assertEquals("78.62km", text(row, R.id.places_txt_distance));
        // The tap returns RESULT_OK with B's coordinates and its list position, then finishes the
        // activity.
        list.performItemClick(row, 1, 0);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1.5, result.getDoubleExtra("lat", 0), 0);
        assertEquals(2.5, result.getDoubleExtra("lng", 0), 0);
        assertEquals(1, result.getIntExtra("pos", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adRowsShowTitleAndImageOrPlaceholder() throws Exception {
        startService();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdAdapter adapter = new AdAdapter(activity, new ArrayList<>(Arrays.asList(
                new Ad("Icon ad", api + "/icons/dot.png"), new Ad("Broken ad", api + "/icons/none.png"))));
        View good = adapter.getView(0, null, null);
        View broken = adapter.getView(1, null, null);
        int placeholderWidth = activity.getDrawable(R.mipmap.ic_apps).getIntrinsicWidth();
        // The wait ends when the good row's image is no longer placeholder-sized. dot.png is 32
        // wide, while the missing none.png leaves the broken row on the ic_apps placeholder.
        waitFor(() -> ((ImageView) good.findViewById(R.id.ad_image)).getDrawable().getIntrinsicWidth() != placeholderWidth);
        assertEquals("Icon ad", text(good, R.id.ad_title));
        assertEquals(32, ((ImageView) good.findViewById(R.id.ad_image)).getDrawable().getIntrinsicWidth());
        assertEquals("Broken ad", text(broken, R.id.ad_title));
        assertEquals(placeholderWidth, ((ImageView) broken.findViewById(R.id.ad_image)).getDrawable().getIntrinsicWidth());
    }
}
