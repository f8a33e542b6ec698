// Stand-in for androidx.compose.ui.input.pointer.PointerEventKt (Compose): plain values, nothing is drawn.
package pointer;

public class PointerMath {
    // positionChange: how far the pointer moved, or zero once consumed unless ignored.
    public static long positionChange(PointerChange change, boolean ignoreConsumed) {
        if (change.consumed && !ignoreConsumed) {
            return 0L;
        }
        return app.magic.util.H_2.b(a0.c_2.d(change.position) - a0.c_2.d(change.previousPosition),
                a0.c_2.e(change.position) - a0.c_2.e(change.previousPosition));
    }
}
