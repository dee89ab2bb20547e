/*
 * Shared set-up for the screen tests. startService writes a small places data file and serves it
 * from a local HttpServer whose address becomes the omnimap.api property. openMap stores a last
 * location and builds MapActivity, and the search helpers drive the drawer and wait for
 * PlaceSearchTask and the main looper. stopAll undoes the process-wide state each test leaves
 * behind.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quatevan.tntstudio.maps.omnimap.R;
import com.quatevan.tntstudio.maps.omnimap.db.BookmarkStore;
import com.quatevan.tntstudio.maps.omnimap.model.TaggedPlace;
import com.quatevan.tntstudio.maps.omnimap.util.AppHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import webservice.PlacesWebService;

/** Starts the web service replacement on data made here, and opens the map as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    HttpServer server;
    String api;

    @After
    public void stopAll() {
        if (server != null) {
            server.stop(0);
        }
        // The image loader is a singleton, so it is destroyed here and the next test starts from
        // an uninitialised one. The handler reset drops the app's crash handler.
        ImageLoader.getInstance().destroy();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** A cafe, and 22 restaurants going north, "Diner i" with rating i % 5; only Diner 0 has an icon. */
    void startService() throws Exception {
        Path dir = Files.createTempDirectory("places");
        // Each line is name|vicinity|lat|lng|rating|type|icon; the cafe has an empty rating and an
        // empty icon.
        StringBuilder data = new StringBuilder("Bean Cafe|1 Side St|10.78|106.71||cafe|\n");
        for (int i = 0; i < 22; i++) {
            // For i = 3 this writes "Diner 3|3 Main St|10.78|106.7009|3|restaurant|", and each
            // diner is 0.001 degrees further north than the last.
            data.append("Diner " + i + "|" + i + " Main St|" + (10.777 + i / 1000.0) + "|106.7009|" + i % 5 + "|restaurant|" + (i == 0 ? "dot.png" : "") + "\n");
        }
        Files.writeString(dir.resolve("places.txt"), data);
        Files.createDirectory(dir.resolve("icons"));
        // The path is relative, so the tests must run from the project directory.
        Files.copy(Paths.get("stubs/server/webservice/icons/generic.png"), dir.resolve("icons/dot.png"));
        // Port 0 lets the system pick a free port, which the next line reads back.
        server = PlacesWebService.start(0, dir.resolve("places.txt"));
        api = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("omnimap.api", api);
    }

    /** Saves a bookmark through the app's store. */
    static void save(String tag, String name, String location) {
        TaggedPlace place = new TaggedPlace(tag);
        place.setName(name);
        place.setVicinity(name + " Road");
        place.setLocation(location);
        new BookmarkStore(RuntimeEnvironment.getApplication()).save(place);
    }

    static MapActivity openMap() {
        // Written before the activity is built, so the location is already stored when the
        // activity starts.
        AppHelper.putStringPref(RuntimeEnvironment.getApplication(), "omnimap", "last_location", "10.7769,106.7009");
        return Robolectric.buildActivity(MapActivity.class).setup().get();
    }

    /** Taps the category with that key in the left drawer and waits for the results. */
    static void search(MapActivity activity, String key) throws Exception {
        for (int i = 0; i < activity.categories.size(); i++) {
            if (activity.categories.get(i).getKey().equals(key)) {
                ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, i, 0);
            }
        }
        finishSearch(activity);
    }

    static void finishSearch(MapActivity activity) throws Exception {
        // get blocks until doInBackground returns; idle then runs onPostExecute, which AsyncTask
        // posts to the main looper.
        activity.searchTask.get(10, SECONDS);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 s, idling the looper between checks. On timeout it
        // returns without failing, so callers must assert the condition afterwards.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(MapActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
