// Stand-in for androidx.compose.ui.graphics.SolidColor (Compose): plain values, nothing is drawn.
package b0;

public class K_2 extends graphics.BrushPaint {
    public final long value;

    public K_2(long value) {
        this.value = value;
    }
}
