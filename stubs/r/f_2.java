// Stand-in for androidx.arch.core.internal.SafeIterableMap (minified r.f_2): f = remove.
package r;

import java.util.LinkedHashMap;

public final class f_2 extends LinkedHashMap<Object, Object> {
    public Object f(Object key) {
        return remove(key);
    }
}
