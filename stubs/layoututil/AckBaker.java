// Stand-in for androidx.compose.ui.layout.LayoutCoordinatesKt (Compose): plain values, nothing is drawn.
package layoututil;

public class AckBaker {
    // boundsInWindow: the coordinates' box in root terms.
    public static geometry.LayoutBounds boundsOf(coords.LayoutCoordinates coordinates) {
        long topLeft = coordinates.n(0L);
        float left = a0.c_2.d(topLeft);
        float top = a0.c_2.e(topLeft);
        long size = coordinates.v();
        return new geometry.LayoutBounds(left, top, left + (int) (size >> 32), top + (int) size);
    }
}
