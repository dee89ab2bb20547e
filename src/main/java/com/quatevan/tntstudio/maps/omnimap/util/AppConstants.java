/*
 * Holds three things: the paging state that category and more taps reset or keep and that
 * PlacesService updates, the fixed list of search categories, and the base address every request
 * is built on.
 */
package com.quatevan.tntstudio.maps.omnimap.util;

import com.quatevan.tntstudio.maps.omnimap.R;

/**
 * Search state shared by the map screen's listeners and tasks, the categories, and the address
 * of the maps web services.
 */
public class AppConstants {
    /** While true, the next search fetches a page; false once the last page has come. */
    public static boolean freshSearch = true;
    /** The next page's token; empty for the first page. */
    public static String pageToken = "";

    public static final String[] categoryKeys = {"restaurant", "cafe", "atm", "bank", "hospital",
            "pharmacy", "gas_station", "parking", "lodging", "supermarket"};
    /**
     * Index i here names the category whose search type is categoryKeys[i], so both arrays must
     * keep the same length and order.
     */
    public static final int[] categoryNames = {R.string.category_restaurant, R.string.category_cafe,
            R.string.category_atm, R.string.category_bank, R.string.category_hospital,
            R.string.category_pharmacy, R.string.category_gas_station, R.string.category_parking,
            R.string.category_lodging, R.string.category_supermarket};

    /** The web services' base address: the system property omnimap.api, else the public one. */
    public static String apiBase() {
        // The property is read on every call, so setting it at any time before a request redirects
        // that request.
        return System.getProperty("omnimap.api", "https://maps.googleapis.com/maps/api");
    }
}
