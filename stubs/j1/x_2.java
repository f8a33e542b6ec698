// Stand-in for androidx.core.view.ViewCompat.Api20Impl (minified j1.x_2): c = requestApplyInsets.
package j1;

import android.view.View;

public final class x_2 {
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
