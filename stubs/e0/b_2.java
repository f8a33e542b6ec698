// Stand-in for androidx.compose.ui.graphics.painter.Painter (Compose): plain values, nothing is drawn.
package e0;

public class b_2 {
    public final int resId;

    public b_2(int resId) {
        this.resId = resId;
    }
}
