// Stand-in for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt (Compose): plain values, nothing is drawn.
package pointer;

public class EffectRunner {
    // pointerInput: no pointer events are delivered, so the modifier is kept as it is.
    public static V.n_2 pointerInput(V.n_2 modifier, Object key, Object block) {
        return modifier;
    }
}
