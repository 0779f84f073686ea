// Stand-in for the support library's LruCache (obfuscated name g): hands on to the framework
// LruCache.
package android.support.v4.f;

import android.util.LruCache;

public class g {
    private final LruCache<Object, Object> cache;

    public g(int maxSize) {
        cache = new LruCache<>(maxSize);
    }

    /** Gets. */
    public Object a(Object key) {
        return cache.get(key);
    }

    /** Puts. */
    public Object a(Object key, Object value) {
        return cache.put(key, value);
    }
}
