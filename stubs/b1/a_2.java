// Stand-in for androidx.core.graphics.ColorUtils (minified b1.a_2): d = setAlphaComponent.
package b1;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
