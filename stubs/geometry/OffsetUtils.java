// Stand-in for androidx.compose.ui.geometry.Offset (Compose): plain values, nothing is drawn.
package geometry;

public class OffsetUtils {
    public static float x(long offset) {
        return a0.c_2.d(offset);
    }

    public static float y(long offset) {
        return a0.c_2.e(offset);
    }
}
