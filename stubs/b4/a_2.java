// Stand-in for androidx.compose.ui.geometry.CornerRadiusKt (Compose): plain values, nothing is drawn.
package b4;

public class a_2 {
    public static long c(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
