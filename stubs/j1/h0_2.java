// Stand-in for androidx.core.view.WindowInsetsCompat (minified j1.h0_2): a.f(typeMask) = getInsets, b = CONSUMED.
package j1;

import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public final class h0_2 extends WindowInsetsCompat {
    public static final h0_2 b = new h0_2(WindowInsets.CONSUMED);
    public final Impl a = new Impl();

    public h0_2(WindowInsets insets) {
        super(insets);
    }

    public final class Impl {
        public b1.c_2 f(int typeMask) {
            // This needs the API 30 platform getInsets, unlike the library, which also serves
            // older releases.
            return new b1.c_2(toWindowInsets().getInsets(typeMask));
        }
    }
}
