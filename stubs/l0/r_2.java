// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange (Compose): plain values, nothing is drawn.
package l0;

public class r_2 extends pointer.PointerChange {
    // id (PointerId), uptimeMillis, type (PointerType: 2 = Mouse).
    public long a;
    public long b;
    public int i;
    public boolean pressed;
    public boolean previousPressed;
}
