// Stand-in for androidx.compose.ui.unit.IntSize (Compose): plain values, nothing is drawn.
package unit;

public class IntSizeValue {
    public final long packed;

    public IntSizeValue(long packed) {
        this.packed = packed;
    }
}
