// Stand-in for the image loader's configuration builder; hands on to Universal Image Loader's.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class j {
    private final ImageLoaderConfiguration.Builder builder;

    public j(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    /** The default display options. */
    public j a(d_2 options) {
        builder.defaultDisplayImageOptions(options.options);
        return this;
    }

    /** The memory cache. */
    public j a(MemoryCache cache) {
        builder.memoryCache(cache);
        return this;
    }

    /** The memory cache's size in bytes. */
    public j a(int bytes) {
        builder.memoryCacheSize(bytes);
        return this;
    }

    public h a() {
        return new h(builder.build());
    }
}
