// Stand-in for androidx.compose.ui.geometry.Rect (Compose): plain values, nothing is drawn.
package geometry;

public class LayoutBounds extends geometry.Bounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public LayoutBounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
