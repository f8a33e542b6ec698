// Stand-in for the restart lambda of foundation SelectionHandle (Compose): plain values, nothing is drawn.
package F;

import app.alarm.ui.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class e_2 implements Function2<Object, Object, Unit> {
    private final S_2 anchor;
    private final boolean isStartHandle;
    private final J0.h direction;
    private final boolean handlesCrossed;
    private final V.n_2 modifier;
    private final int changed;

    public e_2(S_2 anchor, boolean isStartHandle, J0.h direction, boolean handlesCrossed, V.n_2 modifier,
            int changed) {
        this.anchor = anchor;
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.handlesCrossed = handlesCrossed;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        // Recomposition reruns the app's AnchoredMenu instead of foundation's SelectionHandle,
        // passing changed | 1 as the flags.
        AppHelpers.AnchoredMenu(anchor, isStartHandle, direction, handlesCrossed, modifier, (J.n_2) composer,
                changed | 1);
        return Unit.INSTANCE;
    }
}
