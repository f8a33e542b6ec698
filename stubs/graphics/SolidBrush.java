// Stand-in for androidx.compose.ui.graphics.SolidColor (Compose): plain values, nothing is drawn.
package graphics;

public class SolidBrush extends b0.K_2 {
    public SolidBrush(long value) {
        super(value);
    }
}
