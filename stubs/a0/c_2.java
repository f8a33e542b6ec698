// Stand-in for androidx.compose.ui.geometry.Offset (Compose): plain values, nothing is drawn.
package a0;

public class c_2 {
    public static final long b = 0L;
    public static final long d = 0x7fc000007fc00000L;

    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    // getDistance.
    public static float c(long offset) {
        return (float) Math.hypot(d(offset), e(offset));
    }

    // minus.
    public static long f(long a, long b) {
        return app.magic.util.H_2.b(d(a) - d(b), e(a) - e(b));
    }
}
