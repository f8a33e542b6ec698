// Stand-in for androidx.collection.SimpleArrayMap as a cache (Compose): plain values, nothing is drawn.
package cache;

import java.util.HashMap;

public class SimpleCache {
    private final HashMap<Object, Object> map = new HashMap<>();

    public Object get(Object key) {
        return map.get(key);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }
}
