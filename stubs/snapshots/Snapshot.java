// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange: positions (packed offsets) and consumption.
package snapshots;

public class Snapshot {
    public long position;
    public long previousPosition;
    boolean consumed;

    /** consume() */
    public void release() {
        consumed = true;
    }
}
