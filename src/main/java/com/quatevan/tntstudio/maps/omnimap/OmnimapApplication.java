/*
 * Sets up process-wide services when the application process starts: ACRA crash reporting first,
 * then the shared Universal Image Loader singleton. The loader gets default display options, a
 * weak-reference memory cache and a memory cache size limit. Every displayImage call made later in
 * the process uses this configuration unless it passes options of its own.
 */
package com.quatevan.tntstudio.maps.omnimap;

import android.app.Application;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * ACRA reads this annotation on init: after a crash it shows the error string as a toast and sends
 * the report by mail.
 */
@ReportsCrashes(
        resToastText = R.string.error,
        mailTo = "crash-reports@mail.example",
        mode = ReportingInteractionMode.TOAST)
public class OmnimapApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        ACRA.init(this);

        // These defaults cache images in memory and on disk, scale each image to the target view's
        // size and fade it in over 300 ms.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        // 100 * 1024 * 1024 = 104857600. This runs once per process, before any activity or
        // adapter calls ImageLoader.getInstance().
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(100 * 1024 * 1024).build();

        ImageLoader.getInstance().init(config);
    }
}
