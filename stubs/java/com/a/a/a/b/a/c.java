// Stand-in for the image loader's memory cache: Universal Image Loader's weak-reference cache.
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class c extends WeakMemoryCache {
}
