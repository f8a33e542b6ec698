// Stand-in for androidx.compose.ui.geometry.Rect (Compose): plain values, nothing is drawn.
package geometry;

public class Bounds extends a0.d_2 {
    public Bounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
