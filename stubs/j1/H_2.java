// Stand-in for androidx.core.view.ViewCompat (minified j1.H_2): a = the view-property map read before ViewCompat calls.
package j1;

import java.util.WeakHashMap;

public final class H_2 extends androidx.core.view.ViewCompat {
    public static final WeakHashMap a = new WeakHashMap();
}
