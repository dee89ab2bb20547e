/*
 * Launches the app's launcher activity under Robolectric and draws its window into a PNG. It then
 * taps the loading screen, builds the activity that tap requested, opens the find menu item and
 * draws that screen too. Native graphics mode makes the drawing produce real pixels.
 */
package com.quatevan.tntstudio.maps.omnimap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on its host, as a phone's launcher would, and saves pictures of the loading
 * screen and, after a tap, of the map screen with its find panel under target/. Not a test: it asserts nothing.
 * The web services' address comes from -Domnimap.api (default: this machine's port 8080).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Keeps an address given with -D and sets the local default only when none was given,
        // before any activity reads it.
        System.setProperty("omnimap.api", System.getProperty("omnimap.api", "http://127.0.0.1:8080"));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Finds the entry activity the way a launcher does, through the manifest's MAIN/LAUNCHER
        // filter; if nothing matches, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity loading = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        save(loading, "target/start-loading.png");
        loading.findViewById(R.id.loading_screen).performClick();
        // The tap only records the started intent, so the next activity has to be built from it
        // explicitly.
        Intent next = shadowOf(loading).getNextStartedActivity();
        Activity map = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(map).clickMenuItem(R.id.action_find);
        // Runs work posted to the main looper, such as layout after the menu click, before the
        // window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        save(map, "target/start-map.png");
    }

    private static void save(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The directory must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
