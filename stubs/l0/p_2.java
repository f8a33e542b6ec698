// Stand-in for androidx.compose.ui.input.pointer.PointerEventKt (Compose): plain values, nothing is drawn.
package l0;

public class p_2 {
    // changedToDown.
    public static boolean a(r_2 change) {
        return !change.consumed && !change.previousPressed && change.pressed;
    }

    // changedToUp.
    public static boolean b(r_2 change) {
        return !change.consumed && change.previousPressed && !change.pressed;
    }
}
