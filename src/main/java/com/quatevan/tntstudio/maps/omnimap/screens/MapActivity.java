/*
 * Runs the main map screen: it sets up a Google map, restores the last saved location and zoom
 * from preferences, and fills a left drawer with sorted place categories. A right drawer shows
 * either search results or stored bookmarks, and the field mode records which one (0 for results,
 * 1 for bookmarks). checkedStates runs parallel to bookmarks, one Boolean per entry, so any change
 * to bookmarks must resize it. Click, seek-bar and map events go to listener objects that are
 * given this activity. The shared AppConstants.freshSearch and pageToken are reset on creation,
 * when the find panel opens and on finish.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.adapter.BookmarkAdapter;
import com.quatevan.tntstudio.maps.omnimap.adapter.CategoryAdapter;
import com.quatevan.tntstudio.maps.omnimap.adapter.MarkerInfoAdapter;
import com.quatevan.tntstudio.maps.omnimap.adapter.PlaceAdapter;
import com.quatevan.tntstudio.maps.omnimap.db.BookmarkStore;
import com.quatevan.tntstudio.maps.omnimap.image.IconLoader;
import com.quatevan.tntstudio.maps.omnimap.model.KeyValuePair;
import com.quatevan.tntstudio.maps.omnimap.model.Place;
import com.quatevan.tntstudio.maps.omnimap.model.TaggedPlace;
import com.quatevan.tntstudio.maps.omnimap.task.DirectionsTask;
import com.quatevan.tntstudio.maps.omnimap.util.AppConstants;
import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapActivity extends AppCompatActivity {

    /**
     * Static, so it outlives a single activity instance. onBackPressed compares it with the clock
     * to spot a second press within 2000 ms.
     */
    private static long lastBackPressTime = 0;
    ImageButton clearListButton;
    ImageButton bookmarkButton, directionsButton, deleteButton, checkButton, moreButton;
    int lastIndex = 0;
    /**
     * Index into the sorted categories list. It starts at 0, so the first category after sorting
     * is shown as selected.
     */
    int categoryIndex = 0;
    ProgressBar progressBar;
    String lastLocation;
    /**
     * placeMarkers holds the markers for search results, and selectPlace treats its indexes as
     * matching placeResults. selectedMarkers holds at most one marker, for the chosen bookmark,
     * and is emptied before each new one is added.
     */
    ArrayList<Marker> placeMarkers, selectedMarkers;
    /**
     * currentLat and currentLng come from the saved last location and stay 0 when none is stored.
     * They are the origin for the adapters' distances. selectedLat and selectedLng are set by
     * selectPlace.
     */
    double currentLat, currentLng, selectedLat, selectedLng;
    Polyline routePolyline;
    GoogleMap map;
    DrawerLayout drawerLayout;
    ListView rightDrawerList;
    TextView rightDrawerTitle, distanceText, categoryText;
    ArrayList<TaggedPlace> bookmarks;
    ArrayList<Place> placeResults;
    private ArrayList routePoints;
    PlaceSearchTask searchTask;
    String placesResponse;
    /**
     * Parallel to bookmarks: entry i is the checkbox state of bookmark i, and deleteChecked relies
     * on that pairing.
     */
    ArrayList checkedStates;
    TaggedPlace selectedPlace;
    BookmarkAdapter bookmarkAdapter;
    PlaceAdapter placeListAdapter;
    RelativeLayout placeDrawer, findWrapper;
    private ImageButton moreMapButton, clearButton;
    private LinearLayout categoryDrawer;
    private RelativeLayout bookmarkButtonsLayout, distanceChooser;
    private SeekBar distanceSeekBar;
    private ListView leftDrawerList;
    private TextView leftDrawerTitle;
    private Toolbar toolbar;
    private Handler handler;
    private int themeColor, themeColorTransparent;
    private Set uniqueKeys;
    ArrayList<KeyValuePair> categories;
    private CategoryAdapter categoryAdapter;
    /**
     * Zoom level for every camera move here. It is read from preferences with a default of 14 and
     * saved again in finish.
     */
    float zoom;
    /**
     * distance is the search radius in km, read from preferences with a default of 2. mode is 1
     * while the right drawer holds bookmarks and 0 while it holds search results.
     */
    int distance, mode;
    MarkerInfoAdapter infoWindowAdapter;
    boolean findVisible = false;
    /**
     * Flips between 0 and 1 on each select-all press. 0 means the next press checks every
     * bookmark.
     */
    private int selectAllToggle = 0;

    private void setupMap() {
        // The map is taken straight from the layout's fragment, so it must be called after
        // setContentView, and map stays null until this runs.
        map = ((MapFragment) getFragmentManager().findFragmentById(R.id.places_map)).getMap();
        try {
            // Enabling the my-location layer can throw, for example without location permission.
            // The exception is only printed, and setup continues without that layer.
            map.setMyLocationEnabled(true);
        } catch (Exception px) { px.printStackTrace(); }
        map.getUiSettings().a(true);
        map.getUiSettings().b(true);
        map.getUiSettings().c(true);
        map.getUiSettings().d(false);
        map.setOnMyLocationChangeListener(new LastLocationListener(this));
    }

    private void setupBookmarks() {
        // Replaces the bookmarks list with what the store holds now, so any in-memory list set
        // earlier is dropped.
        BookmarkStore bookmarkStore = new BookmarkStore(this);
        bookmarks = bookmarkStore.getBookmarks();
        Location userLocation = new Location("");
        userLocation.setLatitude(this.currentLat);
        userLocation.setLongitude(this.currentLng);
        rightDrawerTitle.setBackgroundColor(getResources().getColor(themeColor));
        rightDrawerTitle.setText(getResources().getString(R.string.bookmark));
        // One false per bookmark. This keeps checkedStates the same length as bookmarks.
        checkedStates = new ArrayList();
        for (int i = 0; i < bookmarks.size(); i++) {
            checkedStates.add(false);
        }
        // The adapter is given the current coordinates, so setupBookmarks must run after
        // currentLat and currentLng are restored for distances to be right.
        bookmarkAdapter = new BookmarkAdapter(this, this, bookmarks, checkedStates, userLocation);
        rightDrawerList.setAdapter(bookmarkAdapter);
    }

    public void requestDirections(double userLat, double userLng, double destLat, double destLng, String dirMode) {
        // Every coordinate is sent as its decimal string under a fixed key, and dirMode is passed
        // through unchanged. The task runs asynchronously, so no route exists when this method
        // returns.
        Map requestMap = new HashMap();
        requestMap.put("user_current_lat", String.valueOf(userLat));
        requestMap.put("user_current_long", String.valueOf(userLng));
        requestMap.put("destination_lat", String.valueOf(destLat));
        requestMap.put("destination_long", String.valueOf(destLng));
        requestMap.put("directions_mode", dirMode);
        new DirectionsTask(this).execute(requestMap);
    }

    /**
     * Builds one camera position and either animates to it or jumps there. onCreate jumps when
     * restoring the saved spot, and selectPlace animates.
     */
    protected void moveCamera(double lat, double lng, float zoomLevel, boolean animate) {
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(zoomLevel).build();
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    public void markChecked(int index) {
        // index must be valid in checkedStates, otherwise set throws. The adapter is notified so
        // the row's checkbox redraws.
        checkedStates.set(index, true);
        bookmarkAdapter.notifyDataSetChanged();
    }

    protected void addPlaceMarker(Place place, ArrayList markerList) {
        // The location is a "lat,lng" string. For example "48.85,2.35" gives lat 48.85 and lng
        // 2.35. A value without a comma or with non-numeric parts throws from split indexing or
        // parseDouble.
        String coords = place.getLocation();
        double lat = Double.parseDouble(coords.split(",")[0]);
        double lng = Double.parseDouble(coords.split(",")[1]);
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(place.getName()).snippet(place.getVicinity());
        Bitmap iconBitmap = new IconLoader(this).loadBitmap(place.getIcon());
        // With no icon bitmap the default marker is used, so a marker is still added.
        if (iconBitmap != null) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap));
        } else {
            // Hue 0 is the red default pin.
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0.0f));
        }
        // The new marker goes on the map and into the caller's list, and the list is later used to
        // remove it again.
        markerList.add(map.addMarker(markerOptions));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // The preferences store color resource ids, not colors, so each use passes them through
        // getColor.
        themeColor = AppHelper.getIntPref(this, "omnimap", "app_theme", R.color.blue_primary);
        themeColorTransparent = AppHelper.getIntPref(this, "omnimap", "app_theme_transparent", R.color.blue_primary_transparent);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        leftDrawerList = (ListView) findViewById(R.id.left_drawer);
        rightDrawerList = (ListView) findViewById(R.id.right_drawer);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        bookmarkButton = (ImageButton) findViewById(R.id.map_btn_bookmark);
        directionsButton = (ImageButton) findViewById(R.id.map_btn_directions);
        deleteButton = (ImageButton) findViewById(R.id.map_btn_delete);
        checkButton = (ImageButton) findViewById(R.id.map_btn_check);
        moreButton = (ImageButton) findViewById(R.id.map_btn_more);
        moreMapButton = (ImageButton) findViewById(R.id.map_btn_more_map);
        clearButton = (ImageButton) findViewById(R.id.map_btn_clear);
        clearListButton = (ImageButton) findViewById(R.id.map_btn_clear_list);
        categoryDrawer = (LinearLayout) findViewById(R.id.map_drawer_left);
        placeDrawer = (RelativeLayout) findViewById(R.id.map_drawer_right);
        bookmarkButtonsLayout = (RelativeLayout) findViewById(R.id.map_bookmarkButtons);
        distanceChooser = (RelativeLayout) findViewById(R.id.distance_chooser);
        findWrapper = (RelativeLayout) findViewById(R.id.find_wrapper);
        distanceSeekBar = (SeekBar) findViewById(R.id.seekbar_distance);
        distanceText = (TextView) findViewById(R.id.txt_distance);
        categoryText = (TextView) findViewById(R.id.find_category_selected);
        directionsButton.setBackgroundColor(getResources().getColor(themeColorTransparent));
        bookmarkButton.setBackgroundColor(getResources().getColor(themeColorTransparent));
        moreMapButton.setBackgroundColor(getResources().getColor(themeColorTransparent));
        clearButton.setBackgroundColor(getResources().getColor(themeColorTransparent));
        bookmarkButtonsLayout.setBackgroundColor(getResources().getColor(themeColor));
        categoryText.setTextColor(getResources().getColor(themeColor));
        AppConstants.freshSearch = true;
        distance = AppHelper.getIntPref(this, "omnimap", "distance", 2);
        distanceSeekBar.setProgress(distance);
        // For a stored distance of 2 the label reads " 2 km".
        distanceText.setText(" " + Integer.toString(distance) + " km");
        distanceSeekBar.setOnSeekBarChangeListener(new DistanceSeekBarListener(this));
        bookmarkButton.setOnClickListener(new AddPlaceClickListener(this));
        directionsButton.setOnClickListener(new DirectionsClickListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
        clearListButton.setOnClickListener(new ResetClickListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
        moreMapButton.setOnClickListener(new MoreMapClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        checkButton.setOnClickListener(new CheckAllClickListener(this));
        leftDrawerTitle = (TextView) findViewById(R.id.map_leftdrawer_title);
        leftDrawerTitle.setBackgroundColor(getResources().getColor(themeColor));
        rightDrawerTitle = (TextView) findViewById(R.id.map_rightdrawer_title);
        rightDrawerTitle.setBackgroundColor(getResources().getColor(themeColor));
        handler = new Handler();
        placeMarkers = new ArrayList();
        selectedMarkers = new ArrayList();
        bookmarks = new ArrayList();
        placeResults = new ArrayList();
        uniqueKeys = new HashSet();
        routePoints = new ArrayList();
        // Starts in bookmark mode, which matches setupBookmarks filling the right drawer with
        // bookmarks at the end of onCreate.
        mode = 1;
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbar.setBackgroundColor(getResources().getColor(themeColor));
            setSupportActionBar(toolbar);
        }
        this.categories = new ArrayList();
        // Keys and display names are paired by index, so categoryNames needs at least as many
        // entries as categoryKeys. The list is sorted afterwards, so categoryIndex refers to the
        // sorted order.
        for (int i = 0; i < AppConstants.categoryKeys.length; i++) {
            this.categories.add(new KeyValuePair(AppConstants.categoryKeys[i], getResources().getString(AppConstants.categoryNames[i])));
        }
        Collections.sort(categories, new PlaceNameComparator(this));
        categoryText.setText(categories.get(categoryIndex).getValue());
        categoryAdapter = new CategoryAdapter(this, categories);
        leftDrawerList.setAdapter(categoryAdapter);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Must come before moveCamera and the map listener calls below, which all use map.
        setupMap();
        lastLocation = AppHelper.getStringPref(this, "omnimap", "last_location", "");
        zoom = AppHelper.getFloatPref(this, "omnimap", "zoom", 14f);
        // An empty saved location means no camera move, and the current coordinates stay at 0.
        if (!lastLocation.isEmpty()) {
            currentLat = Double.parseDouble(lastLocation.split(",")[0]);
            currentLng = Double.parseDouble(lastLocation.split(",")[1]);
            moveCamera(currentLat, currentLng, zoom, false);
        }
        leftDrawerList.setOnItemClickListener(new CategoryClickListener(this));
        rightDrawerList.setOnItemClickListener(new ResultItemClickListener(this));
        // The info window adapter gets the saved location string as it was at startup.
        infoWindowAdapter = new MarkerInfoAdapter(this, this, null, lastLocation);
        map.setInfoWindowAdapter(infoWindowAdapter);
        map.setOnMarkerClickListener(new MarkerClickListener(this));
        map.setOnMapClickListener(new MapClickListener(this));
        map.setOnCameraChangeListener(new CameraChangeListener(this));
        // Runs last because it uses rightDrawerTitle, found above, and the restored current
        // coordinates.
        setupBookmarks();
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels any running search before the activity goes away. cancel(true) may also
        // interrupt its background thread.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // These are separate ifs rather than else-ifs, but each item id matches at most one
        // branch.
        if (id == R.id.action_category) {
            toggleCategoryDrawer();
        }
        if (id == R.id.action_place) {
            this.mode = 0;
            Location userLocation = new Location("");
            userLocation.setLatitude(this.currentLat);
            userLocation.setLongitude(this.currentLng);
            // A new adapter is made over the same placeResults list, so results added to that list
            // show after a notify. The distance origin is the current position at the moment the
            // item is chosen.
            this.placeListAdapter = new PlaceAdapter(this, this.placeResults, userLocation);
            this.rightDrawerList.setAdapter(this.placeListAdapter);
            this.rightDrawerTitle.setText(getResources().getString(R.string.places));
            togglePlaceDrawer();
            // Check-all and delete work only on bookmarks, so they are hidden in results mode, and
            // the results buttons are shown instead.
            this.checkButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.GONE);
            this.moreButton.setVisibility(View.VISIBLE);
            this.clearListButton.setVisibility(View.VISIBLE);
        }
        if (id == R.id.action_bookmark) {
            this.mode = 1;
            Location userLocation = new Location("");
            userLocation.setLatitude(this.currentLat);
            userLocation.setLongitude(this.currentLng);
            rightDrawerTitle.setText(getResources().getString(R.string.bookmark));
            // Reuses the existing bookmarks and checkedStates lists, so checkbox states survive
            // switching the drawer between modes.
            bookmarkAdapter = new BookmarkAdapter(this, this, bookmarks, checkedStates, userLocation);
            rightDrawerList.setAdapter(bookmarkAdapter);
            togglePlaceDrawer();
            checkButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
            clearListButton.setVisibility(View.GONE);
        }
        if (id == R.id.action_theme) {
            ThemeChooserDialog themeChooserDialog = new ThemeChooserDialog(this, this);
            themeChooserDialog.show();
        }
        if (id == R.id.action_find) {
            // Opening the find panel clears earlier results and markers and resets the paging
            // state, so the next search starts from nothing.
            if (!findVisible) {
                findWrapper.setVisibility(View.VISIBLE);
                findVisible = true;
                if (placeResults.size() > 0 && placeListAdapter != null) {
                    placeResults.clear();
                    placeListAdapter.notifyDataSetChanged();
                }
                if (infoWindowAdapter != null) {
                    placeMarkers.clear();
                    // map.clear removes every marker and polyline on the map, including any drawn
                    // route.
                    map.clear();
                }
                AppConstants.freshSearch = true;
                AppConstants.pageToken = "";
            } else {
                findWrapper.setVisibility(View.GONE);
                findVisible = false;
            }
        }
        if (id == R.id.action_moreapps) {
            // Opens the web address in whatever app handles view intents.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The place drawer is closed before the category drawer opens, so at most one drawer is open.
     * togglePlaceDrawer mirrors this.
     */
    public void toggleCategoryDrawer() {
        if (drawerLayout.isDrawerOpen(categoryDrawer)) {
            drawerLayout.closeDrawer(categoryDrawer);
        } else {
            drawerLayout.closeDrawer(placeDrawer);
            drawerLayout.openDrawer(categoryDrawer);
        }
    }

    public void togglePlaceDrawer() {
        if (drawerLayout.isDrawerOpen(placeDrawer)) {
            drawerLayout.closeDrawer(placeDrawer);
        } else {
            drawerLayout.closeDrawer(categoryDrawer);
            drawerLayout.openDrawer(placeDrawer);
        }
    }

    public void hideBookmarkButtons() {
        directionsButton.setVisibility(View.GONE);
        bookmarkButton.setVisibility(View.GONE);
    }

    public void showBookmarkButtons() {
        directionsButton.setVisibility(View.VISIBLE);
        bookmarkButton.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the theme preferences again instead of using themeColor and themeColorTransparent, so
     * a theme just saved takes effect. Those fields are not updated here.
     */
    public void applyTheme() {
        leftDrawerTitle.setBackgroundColor(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme", R.color.blue_primary)));
        rightDrawerTitle.setBackgroundColor(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme", R.color.blue_primary)));
        toolbar.setBackgroundColor(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme", R.color.blue_primary)));
        bookmarkButtonsLayout.setBackgroundColor(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme", R.color.blue_primary)));
        bookmarkButton.setBackgroundColor(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme_transparent", R.color.blue_primary_transparent)));
        directionsButton.setBackgroundColor(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme_transparent", R.color.blue_primary_transparent)));
        moreMapButton.setBackgroundColor(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme_transparent", R.color.blue_primary_transparent)));
        clearButton.setBackgroundColor(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme_transparent", R.color.blue_primary_transparent)));
        categoryText.setTextColor(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme", R.color.blue_primary)));
        // Notifying the adapters makes the visible rows redraw after the colors change.
        if (placeListAdapter != null && placeResults.size() > 0) {
            placeListAdapter.notifyDataSetChanged();
        }
        if (bookmarkAdapter != null && bookmarks.size() > 0) {
            bookmarkAdapter.notifyDataSetChanged();
        }
    }

    // Centers on the chosen bookmark and shows its marker, reusing a matching place result when one exists.
    public void selectPlace(int position) {
        boolean markerExists = false;
        // position must be a valid bookmark index. With no bookmarks nothing happens.
        if (bookmarks.size() > 0) {
            selectedLat = Double.parseDouble(bookmarks.get(position).getLocation().split(",")[0]);
            selectedLng = Double.parseDouble(bookmarks.get(position).getLocation().split(",")[1]);
            moveCamera(selectedLat, selectedLng, zoom, true);
            int p = 0;
            if (placeResults.size() > 0) {
                for (int i = 0; i < placeResults.size(); i++) {
                    // Matching is exact string equality of the location text. For example,
                    // "1.5,2.5" does not match "1.50,2.5".
                    if (bookmarks.get(position).getLocation().equals(placeResults.get(i).getLocation())) {
                        markerExists = true;
                        p = i;
                        break;
                    }
                }
            }
            if (markerExists) {
                // Removes the previous selected marker from the map and the list, so only one
                // selected marker exists at a time.
                if (selectedMarkers.size() > 0) {
                    selectedMarkers.get(0).remove();
                    selectedMarkers.clear();
                }
                // Builds the marker from the matching search result, so it carries that result's
                // icon, while the info window is given the bookmark.
                addPlaceMarker(placeResults.get(p), selectedMarkers);
                moveCamera(selectedLat, selectedLng, zoom, true);
                infoWindowAdapter.setPlace(bookmarks.get(position));
                selectedPlace = bookmarks.get(position);
                selectedMarkers.get(0).showInfoWindow();
                drawerLayout.closeDrawer(placeDrawer);
                directionsButton.setVisibility(View.VISIBLE);
                bookmarkButton.setVisibility(View.GONE);
            }
            if (markerExists) {
                // Uses index p in placeMarkers, which relies on placeMarkers having the same order
                // and length as placeResults.
                placeMarkers.get(p).showInfoWindow();
            } else if (bookmarks.size() > 0) {
                if (selectedMarkers.size() > 0) {
                    selectedMarkers.get(0).remove();
                    selectedMarkers.clear();
                }
                // With no matching result, the marker is built from the bookmark itself. This
                // compiles because TaggedPlace is passed where a Place is expected.
                addPlaceMarker(bookmarks.get(position), selectedMarkers);
                infoWindowAdapter.setPlace(bookmarks.get(position));
                selectedPlace = bookmarks.get(position);
                selectedMarkers.get(0).showInfoWindow();
                drawerLayout.closeDrawer(placeDrawer);
                directionsButton.setVisibility(View.VISIBLE);
                bookmarkButton.setVisibility(View.GONE);
            }
        }
    }

    public void drawRoute(ArrayList points) {
        // Every element of points must be a LatLng, or the cast below throws ClassCastException.
        // The line is 3 px wide and blue.
        PolylineOptions options = new PolylineOptions().width(3.0F).color(Color.BLUE);
        for (int i = 0; i < points.size(); i++) {
            LatLng point = (LatLng) points.get(i);
            options.add(point);
        }
        // The polyline is kept in routePolyline. map.clear also removes it.
        routePolyline = map.addPolyline(options);
    }

    public void unmarkChecked(int position) {
        checkedStates.set(position, false);
        bookmarkAdapter.notifyDataSetChanged();
    }

    public void toggleAllChecked() {
        // First press checks every bookmark, the next clears them all, and so on.
        if (selectAllToggle == 0) {
            selectAllToggle = 1;
            for (int i = 0; i < checkedStates.size(); i++) {
                checkedStates.set(i, true);
                bookmarkAdapter.notifyDataSetChanged();
            }
        } else {
            selectAllToggle = 0;
            for (int j = 0; j < checkedStates.size(); j++) {
                checkedStates.set(j, false);
                bookmarkAdapter.notifyDataSetChanged();
            }
        }
    }

    public void deleteChecked() {
        BookmarkStore bookmarkStore = new BookmarkStore(this);
        ArrayList itemsToRemove = new ArrayList();
        ArrayList toRemove = new ArrayList();
        if (checkedStates.size() > 0) {
            // Checked bookmarks are deleted from the store right away by tag, but removed from the
            // list only after the loop, so index i still points into the unchanged list.
            for (int i = 0; i < checkedStates.size(); i++) {
                if ((Boolean) checkedStates.get(i)) {
                    itemsToRemove.add(bookmarks.get(i));
                    bookmarkStore.deleteBookmark(bookmarks.get(i).getTag());
                }
            }
        }
        // removeAll drops every element equal to a collected one. checkedStates is then rebuilt to
        // the new size, all false. For example, bookmarks [A,B,C] with states [false,true,false]
        // become [A,C] with [false,false].
        bookmarks.removeAll(itemsToRemove);
        checkedStates.clear();
        for (int i = 0; i < bookmarks.size(); i++) {
            checkedStates.add(false);
        }
        bookmarkAdapter.notifyDataSetChanged();
    }

    public void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user has to pick yes or no. Both listeners are given this
        // activity.
        builder.setMessage(getResources().getString(R.string.delete_bookmark)).setCancelable(false).setNegativeButton(getResources().getString(R.string.no), new CancelDialogListener(this)).setPositiveButton(getResources().getString(R.string.yes), new PositiveDialogListener(this));
        builder.create().show();
    }

    // A second back press within two seconds exits, after offering the rating dialog if the app was not rated yet.
    @Override
    public void onBackPressed() {
        // For example, presses at 10000 ms and 11500 ms: 10000 + 2000 > 11500, so the second press
        // counts as the exit press.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // While the "rate" preference is false, the exit press shows this dialog and
            // super.onBackPressed is not called.
            if (!AppHelper.getBooleanPref(this, "omnimap", "rate")) {
                String title = getString(R.string.app_rate) + " " + getString(R.string.app_name);
                a.a.a.a.j dialog = new a.a.a.a.j(this, title, getString(R.string.app_rate));
                dialog.b(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme", R.color.blue_primary)));
                dialog.a(getString(R.string.app_rate_detail));
                dialog.a(getResources().getColor(AppHelper.getIntPref(this, "omnimap", "app_theme", R.color.blue_primary)));
                dialog.b(getString(android.R.string.cancel));
                a.a.a.a.g rateDialog = dialog.a();
                rateDialog.a(new RateDialogListener(this));
                rateDialog.show();
            } else {
                super.onBackPressed();
            }
        } else {
            Toast.makeText(this, getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
        }
        // Updated after every press, including the exit press, so each press starts a new
        // two-second window.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void finish() {
        // Saves the current camera zoom so the next onCreate restores it. This needs map to be
        // non-null.
        AppHelper.putFloatPref(this, "omnimap", "zoom", map.getCameraPosition().zoom);
        // These static search fields outlive the activity, so they are reset here for the next
        // launch.
        AppConstants.pageToken = "";
        AppConstants.freshSearch = true;
        super.finish();
    }
}
