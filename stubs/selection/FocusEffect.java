// Stand-in for the pointerInput block of TextFieldSelectionHandle (Compose): plain values, nothing is drawn.
package selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FocusEffect implements Function2<Object, Object, Object> {
    public final textfield.FocusRequester observer;

    public FocusEffect(textfield.FocusRequester observer, Object continuation) {
        this.observer = observer;
    }

    // No pointer events arrive here, so there is nothing to detect.
    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
