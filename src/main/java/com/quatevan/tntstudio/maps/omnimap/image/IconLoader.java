/*
 * Turns an icon URL into a Bitmap by asking the shared image loader singleton, and skips the
 * request when the URL is null or empty.
 */
package com.quatevan.tntstudio.maps.omnimap.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads a place's icon through the configured image loader.
 */
public class IconLoader {
    private final Context context;

    public IconLoader(Context context) {
        this.context = context;
    }

    /** The icon at the URL, or null when the URL is empty or the image can't be had. */
    public Bitmap loadBitmap(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        // loadImageSync blocks until the image is fetched and decoded, so call this off the main
        // thread.
        return ImageLoader.getInstance().loadImageSync(url);
    }
}
