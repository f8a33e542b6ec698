// Stand-in for androidx.compose.ui.input.pointer.PointerEventKt: isConsumed and positionChangeInternal.
package snapshots;

public final class SnapshotUtils {
    public static boolean isValid(Snapshot change) {
        return change.consumed;
    }

    /** The position change as a packed offset; a consumed change moves nothing unless ignoreConsumed. */
    public static long computeDelay(Snapshot change, boolean ignoreConsumed) {
        if (change.consumed && !ignoreConsumed) {
            return 0L;
        }
        float x = Float.intBitsToFloat((int) (change.position >> 32))
                - Float.intBitsToFloat((int) (change.previousPosition >> 32));
        float y = Float.intBitsToFloat((int) change.position) - Float.intBitsToFloat((int) change.previousPosition);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
