// Stand-in for the image loader, under the names the app's code calls; hands on to Universal
// Image Loader's shared instance.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g_2 {
    private static final g_2 instance = new g_2();

    public static g_2 a() {
        return instance;
    }

    /** Initialises the shared loader. */
    public void a(h config) {
        ImageLoader.getInstance().init(config.configuration);
    }

    /** Shows the image at the URL in the view. */
    public void a(String url, ImageView view, d_2 options) {
        ImageLoader.getInstance().displayImage(url, view, options.options);
    }
}
