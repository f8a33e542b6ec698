// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange (Compose): plain values, nothing is drawn.
package pointer;

public class PointerChange {
    public long position;
    public long previousPosition;
    public boolean consumed;

    public void consume() {
        consumed = true;
    }

    public void release() {
        consumed = true;
    }
}
