// Stand-in for androidx.compose.ui.graphics.BlendModeColorFilterHelper (Compose): plain values, nothing is drawn.
package b0.l;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public class a {
    public static BlendModeColorFilter a(long color, int blendMode) {
        return new BlendModeColorFilter(b0.D_2.q(color), blendMode == 5 ? BlendMode.SRC_IN : BlendMode.SRC_OVER);
    }
}
