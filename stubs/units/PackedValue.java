// Stand-in for a packed two-int Compose value (Compose): plain values, nothing is drawn.
package units;

public class PackedValue {
    public final long packed;

    public PackedValue(long packed) {
        this.packed = packed;
    }
}
