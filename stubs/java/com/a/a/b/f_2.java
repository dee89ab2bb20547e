// Stand-in for the image loader's display options builder; hands on to Universal Image Loader's.
package com.a.a.b;

import com.a.a.b.a.e;
import com.a.a.b.c.b;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** Reads the EXIF orientation. */
    public f_2 a(boolean consider) {
        builder.considerExifParams(consider);
        return this;
    }

    /** Keeps images in the memory cache. */
    public f_2 b(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    /** Keeps images in the disk cache. */
    public f_2 c(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    /** The drawable shown while loading. */
    public f_2 a(int drawable) {
        builder.showImageOnLoading(drawable);
        return this;
    }

    /** The drawable shown for an empty URL. */
    public f_2 b(int drawable) {
        builder.showImageForEmptyUri(drawable);
        return this;
    }

    /** The drawable shown when loading fails. */
    public f_2 c(int drawable) {
        builder.showImageOnFail(drawable);
        return this;
    }

    public f_2 a(e scaleType) {
        builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
        return this;
    }

    public f_2 a(b displayer) {
        builder.displayer(displayer);
        return this;
    }

    public d_2 a() {
        return new d_2(builder.build());
    }
}
