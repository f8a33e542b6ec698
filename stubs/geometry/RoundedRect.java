// Stand-in for androidx.compose.ui.geometry.RoundRect (Compose): plain values, nothing is drawn.
package geometry;

public class RoundedRect extends a0.e_2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    public RoundedRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius,
            long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        e = this.topLeftRadius = topLeftRadius;
        f = this.topRightRadius = topRightRadius;
        g = this.bottomRightRadius = bottomRightRadius;
        h = this.bottomLeftRadius = bottomLeftRadius;
    }

    public float width() {
        return right - left;
    }

    public float height() {
        return bottom - top;
    }
}
