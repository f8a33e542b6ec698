// Stand-in for androidx.collection.LruCache (Compose): plain values, nothing is drawn.
package cache;

import android.util.LruCache;

public class BoundedCache {
    private final LruCache<Object, Object> cache;

    public BoundedCache(int maxSize) {
        cache = new LruCache<>(maxSize);
    }

    public Object get(Object key) {
        return cache.get(key);
    }

    public Object put(Object key, Object value) {
        return cache.put(key, value);
    }

    public Object remove(Object key) {
        return cache.remove(key);
    }
}
