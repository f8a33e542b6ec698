// Stand-in for androidx.compose.ui.unit.IntSize (Compose): plain values, nothing is drawn.
package dimension;

public class PackedIntSize {
    public final long packedValue;

    public PackedIntSize(long packedValue) {
        this.packedValue = packedValue;
    }
}
