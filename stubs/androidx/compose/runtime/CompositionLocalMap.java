// Stand-in for androidx.compose.runtime.CompositionLocalMap: the locals provided at one point of a composition.
package androidx.compose.runtime;

import java.util.HashMap;

public class CompositionLocalMap {
    private final HashMap<CompositionLocal<?>, Object> values = new HashMap<>();

    public CompositionLocalMap(CompositionLocalMap parent, ProvidedValue<?>[] provided) {
        if (parent != null) {
            values.putAll(parent.values);
        }
        if (provided != null) {
            for (ProvidedValue<?> p : provided) {
                values.put(p.compositionLocal, p.value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(CompositionLocal<T> local) {
        // Misses rerun the default factory each call; Compose computes a default once.
        return values.containsKey(local) ? (T) values.get(local) : local.defaultValue();
    }
}
