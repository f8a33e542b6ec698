// Stand-in for androidx.compose.ui.graphics.RadialGradient (Compose): plain values, nothing is drawn.
package b0;

import java.util.List;

public class C_2 extends graphics.BrushPaint {
    public final List colors;
    public final long center;
    public final float radius;

    public C_2(List colors, long center, float radius) {
        this.colors = colors;
        this.center = center;
        this.radius = radius;
    }
}
