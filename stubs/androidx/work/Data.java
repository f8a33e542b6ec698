// Stand-in for androidx.work.Data: the key-value input handed to a worker.
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike AndroidX's Data.Builder, this Builder has no put methods, so a subclass must fill the
 * protected map before build.
 */
public class Data {
    public static final Data EMPTY = new Data(new HashMap<>());
    private final Map<String, Object> values;

    public Data(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    /** The minified getLong(key, 0). */
    public long c(String key) {
        return getLong(key, 0L);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public Map<String, Object> getKeyValueMap() {
        return Collections.unmodifiableMap(values);
    }

    public static class Builder {
        protected final Map<String, Object> values = new HashMap<>();

        public Data build() {
            return new Data(values);
        }
    }
}
