// Stand-in for androidx.compose.ui.geometry.Offset (Compose): plain values, nothing is drawn.
package geometry;

public class Point {
    public static final long ZERO = 0L;
    public static final long UNSPECIFIED = 0x7fc000007fc00000L;

    public final long packed;

    public Point(long packed) {
        this.packed = packed;
    }

    public static float xOf(long offset) {
        return a0.c_2.d(offset);
    }
}
