// Stand-in for androidx.compose.ui.graphics.BlendModeColorFilter (Compose): plain values, nothing is drawn.
package b0;

import android.graphics.ColorFilter;

public class k {
    public final long color;
    public final int blendMode;
    public final ColorFilter filter;

    public k(long color, int blendMode, ColorFilter filter) {
        this.color = color;
        this.blendMode = blendMode;
        this.filter = filter;
    }
}
