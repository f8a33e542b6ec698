// Stand-in for the restart lambda of foundation SelectionHandleIcon (Compose): plain values, nothing is drawn.
package F;

import app.alarm.ui.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class f_2 implements Function2<Object, Object, Unit> {
    private final V.n_2 modifier;
    private final D.J_2 iconVisible;
    private final boolean isLeft;
    private final int changed;

    public f_2(V.n_2 modifier, D.J_2 iconVisible, boolean isLeft, int changed) {
        this.modifier = modifier;
        this.iconVisible = iconVisible;
        this.isLeft = isLeft;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        // Reruns the app's SelectionHandleIcon, not foundation's, passing changed | 1 as the
        // flags.
        AppHelpers.SelectionHandleIcon(modifier, iconVisible, isLeft, (J.n_2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
