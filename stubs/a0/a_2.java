// Stand-in for androidx.compose.ui.geometry.CornerRadius (Compose): plain values, nothing is drawn.
package a0;

public class a_2 {
    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
