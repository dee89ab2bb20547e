// Stand-in for the image loader's scale types, as Universal Image Loader names them.
package com.a.a.b.a;

public enum e {
    EXACTLY
}
