// Stand-in for a Compose foundation lambda (Compose): kind 7, the mouse selection drag of a text field; nothing is drawn.
package A;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class a0_2 implements Function1<l0.r_2, Unit> {
    private final M5.c_2 holder;
    private final F.q_2 adjustment;

    public a0_2(M5.c_2 holder, int kind, F.q_2 adjustment) {
        this.holder = holder;
        this.adjustment = adjustment;
    }

    // The selection follows the pointer and the change is consumed, unless the text is empty.
    @Override
    public Unit invoke(l0.r_2 change) {
        F.Q_2 manager = (F.Q_2) holder.p;
        input.FieldValue value = manager.currentValue();
        if (value.annotatedString.text.length() != 0) {
            selection.TextFieldController.updateSelection(manager, value, change.position, false, false, adjustment, false);
            change.consume();
        }
        return Unit.INSTANCE;
    }
}
