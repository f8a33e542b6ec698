// Stand-in for androidx.transition.ViewGroupUtils' API 29 helper under its minified name: b = suppressLayout.
package a3;

import android.view.ViewGroup;

public final class z_2 {
    public static void b(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
