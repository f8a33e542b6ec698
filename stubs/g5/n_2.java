// Stand-in for com.google.firebase.components.LazySet under its minified name: providers queued until the set is built.
package g5;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class n_2 {
    /** The minified providers and actualSet. */
    public final Set<F5.b_2> a = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> b;
}
