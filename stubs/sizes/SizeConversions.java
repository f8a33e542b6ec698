// Stand-in for androidx.compose.ui.unit.IntSizeKt and SizeKt (Compose): plain values, nothing is drawn.
package sizes;

public class SizeConversions {
    // toSize: the two ints become floats.
    public static long toSize(long intSize) {
        return pack((int) (intSize >> 32), (int) intSize);
    }

    public static long pack(float width, float height) {
        return app.magic.util.H_2.b(width, height);
    }
}
