// Stand-in for androidx.compose.ui.unit.IntOffsetKt (Compose): plain values, nothing is drawn.
package offsets;

public class IntOffsets {
    public static long pack(int x, int y) {
        return (long) x << 32 | y & 0xffffffffL;
    }
}
