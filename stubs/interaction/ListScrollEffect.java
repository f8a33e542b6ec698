// Stand-in for the collectIsPressedAsState effect of an InteractionSource (Compose): plain values, nothing is drawn.
package interaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.BoolState;

public class ListScrollEffect implements Function2<Object, Object, Object> {
    private final ListState listState;
    private final BoolState pressed;

    public ListScrollEffect(ListState listState, BoolState pressed, Object continuation) {
        this.listState = listState;
        this.pressed = pressed;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        pressed.setValue(listState.pressed);
        return Unit.INSTANCE;
    }
}
