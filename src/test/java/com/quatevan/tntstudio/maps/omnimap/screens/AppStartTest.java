/*
 * Checks app start-up against a local web service. The loading screen's prefetch finishes, and a
 * tap opens MapActivity while the loading screen finishes. The default uncaught exception handler
 * shows the error toast and starts a mail intent carrying the exception message.
 */
package com.quatevan.tntstudio.maps.omnimap.screens;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quatevan.tntstudio.maps.omnimap.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AppStartTest extends AppTestBase {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loadingScreenPrefetchesAndTapOpensMap() throws Exception {
        // The image loader is already initialised before the test body runs, so application
        // start-up must set it up.
        assertTrue(ImageLoader.getInstance().isInited());
        startService();
        LoadingScreenActivity loading = Robolectric.buildActivity(LoadingScreenActivity.class).setup().get();
        // Waiting here lets the prefetch request finish before the tap; the 10 s limit makes a
        // hung request fail the test.
        loading.prefetchTask.get(10, SECONDS);
        loading.findViewById(R.id.loading_screen).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void uncaughtExceptionToastsAndMailsReport() {
        // Calls the installed handler directly on the test thread instead of throwing an
        // exception.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:crash-reports@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("boom"));
    }
}
