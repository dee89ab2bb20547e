/*
 * Feeds raw Places JSON to PlacesService.parsePlaces and checks both the parsed places and the
 * paging globals in AppConstants that the parser rewrites.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatevan.tntstudio.maps.omnimap.model.Place;
import com.quatevan.tntstudio.maps.omnimap.util.AppConstants;
import com.quatevan.tntstudio.maps.omnimap.util.PlacesService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class PlacesServiceTest extends AppTestBase {

    /**
     * Resets freshSearch to true and pageToken to "old" before every parse, so each assertion
     * shows what that one response wrote and not leftovers.
     */
    static List<Place> parse(String response) {
        AppConstants.freshSearch = true;
        AppConstants.pageToken = "old";
        return PlacesService.parsePlaces(RuntimeEnvironment.getApplication(), response);
    }

    @Test
    public void pagingStateFollowsTheResponse() {
        // A next_page_token keeps freshSearch true and becomes the page token; lng -2 prints as
        // -2.0, and a missing rating reads 0.
        List<Place> places = parse("{\"results\":[{\"name\":\"X\",\"geometry\":{\"location\":{\"lat\":1.5,\"lng\":-2}}}],\"next_page_token\":\"p2\"}");
        assertEquals("1.5,-2.0", places.get(0).getLocation());
        assertEquals(0, places.get(0).getRating(), 0);
        assertTrue(AppConstants.freshSearch);
        assertEquals("p2", AppConstants.pageToken);
        // With no token, no results or a null response, the parser still returns a list (empty
        // where nothing parsed) and sets freshSearch false; the token is cleared to "".
        assertEquals(1, parse("{\"results\":[{\"name\":\"X\",\"geometry\":{\"location\":{\"lat\":1,\"lng\":2}}}]}").size());
        assertFalse(AppConstants.freshSearch);
        assertEquals("", AppConstants.pageToken);
        assertEquals(0, parse("{\"results\":[],\"status\":\"ZERO_RESULTS\"}").size());
        assertFalse(AppConstants.freshSearch);
        assertEquals(0, parse(null).size());
        assertFalse(AppConstants.freshSearch);
        assertEquals("", AppConstants.pageToken);
    }
}
