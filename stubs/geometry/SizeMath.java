// Stand-in for androidx.compose.ui.geometry.Size (Compose): plain values, nothing is drawn.
package geometry;

public class SizeMath {
    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }

    public static float minDimension(long size) {
        return Math.min(Math.abs(width(size)), Math.abs(height(size)));
    }

    public static boolean sameSize(long a, long b) {
        return a == b;
    }
}
