// Stand-in for androidx.compose.ui.geometry.Offset (Compose): plain values, nothing is drawn.
package geometry;

public class Offset {
    public final long packed;

    public Offset(long packed) {
        this.packed = packed;
    }

    public static long scale(long offset, float factor) {
        return app.magic.util.H_2.b(a0.c_2.d(offset) * factor, a0.c_2.e(offset) * factor);
    }
}
