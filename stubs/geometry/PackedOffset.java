// Stand-in for androidx.compose.ui.geometry.Offset (Compose): plain values, nothing is drawn.
package geometry;

public class PackedOffset {
    public static final long ZERO = 0L;

    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
