// Stand-in for androidx.core.view.ViewCompat.Api21Impl (minified j1.z_2): l setOnApplyWindowInsetsListener, k setElevation, g getZ.
package j1;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class z_2 {
    public static void l(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void k(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static float g(View view) {
        return view.getZ();
    }
}
