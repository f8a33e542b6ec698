// Stand-in for androidx.core.graphics.ColorUtils under the name color.ColorBlend: blend = setAlphaComponent.
package color;

import androidx.core.graphics.ColorUtils;

public class ColorBlend {
    public static int blend(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
