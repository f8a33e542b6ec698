// Stand-in for androidx.compose.ui.geometry.RectKt (Compose): plain values, nothing is drawn.
package work;

public class GeometryUtils {
    // Rect(offset, size).
    public static geometry.Bounds rectOf(long offset, long size) {
        float left = a0.c_2.d(offset);
        float top = a0.c_2.e(offset);
        return new geometry.Bounds(left, top, left + geometry.SizeMath.width(size), top + geometry.SizeMath.height(size));
    }
}
